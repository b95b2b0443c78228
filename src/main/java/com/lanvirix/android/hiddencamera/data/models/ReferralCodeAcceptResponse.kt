/*
 * Serializable response pairing an optional status with a ReferralCodeAccept payload.
 */
package com.lanvirix.android.hiddencamera.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ReferralCodeAcceptResponse(
	val status: String? = null,
	val data: ReferralCodeAccept? = null,
)
