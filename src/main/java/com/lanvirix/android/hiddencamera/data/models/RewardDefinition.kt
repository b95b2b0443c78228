/*
 * Holds one reward entry, nesting an optional RewardImage.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode.
 */
@Serializable
data class RewardDefinition(
    val image: RewardImage? = null,
    val _id: String? = null,
    val badgeType: String? = null,
    val description: String? = null,
    val referralCount: Int? = null,
    val rewardValue: Int? = null,
)
