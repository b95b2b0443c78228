/*
 * Pairs a permission string and its type with icon, title and description resource ids.
 */
package com.lanvirix.android.hiddencamera.data.models

/**
 * The grant flag is mutable and starts false until updated.
 */
data class ReminderPermission(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val permissions: String,
    val permissionType: ReminderPermissionType,
    var isPermissionAccess: Boolean = false,
)
