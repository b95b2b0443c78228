package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

/**
 * expiredDay is the server's date text until which the claimed reward keeps the user premium.
 */
@Serializable
data class ReferralClaimReward(
    val id: String? = null,
    val expiredDay: String? = null
)

/**
 * Pairs a referral code with a device id; either may be null.
 */
@Serializable
data class ReferralCodeAccept(
    val code: String? = null,
    val deviceId: String? = null
)
