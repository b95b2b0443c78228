/*
 * Referral status read from JSON; a missing hasAccepted field becomes true.
 */
package com.lanvirix.android.hiddencamera.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class ReferralStatusResponse(
    val hasAccepted: Boolean? = true
)
