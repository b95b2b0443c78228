/*
 * Serializable reward record; every field defaults to null, and only isClaimed is mutable after
 * decoding.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ReferralReward(
	val definition: RewardDefinition? = null,
	var isClaimed: Boolean? = null,
	val unlockedDays: Int? = null,
	val user: String? = null,
)
