/*
 * Holds one Boolean switch for each named placement.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.google.gson.annotations.SerializedName

data class Placements(
    val onboarding: Boolean,
    val limit: Boolean,
    @SerializedName("reopen")
    val reOpen: Boolean,
    val setting: Boolean,
    val icon: Boolean,
    val notification: Boolean,
)
