/*
 * Serializable wrapper around one nullable src string, nested in RewardDefinition.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RewardImage(
    val src: String? = null,
)
