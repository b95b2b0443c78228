/*
 * Defines three referral tiers, each pairing a string resource with a maximum progress value; the
 * companion's invoke turns a raw number into a tier.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.lanvirix.android.hiddencamera.R

sealed class ReferralRewardType(
    val typeRes: Int,
    val maxProcessValue: Int,
) {
    data object Starter : ReferralRewardType(
        typeRes = R.string.starter,
        maxProcessValue = 1,
    )

    data object Pro : ReferralRewardType(
        typeRes = R.string.pro,
        maxProcessValue = 3,
    )

    data object Elite : ReferralRewardType(
        typeRes = R.string.elite,
        maxProcessValue = 10,
    )

    /**
     * Operator invoke lets callers write ReferralRewardType(7) to get Pro, while an unmatched
     * value such as 8 gives null.
     */
    companion object {
        // Maps a raw reward value to its tier, or null when it matches none.
        operator fun invoke(value: Int?): ReferralRewardType? =
            when (value) {
                STARTER_VALUE -> Starter
                PRO_VALUE -> Pro
                ELITE_VALUE -> Elite
                else -> null
            }

        /**
         * These raw values differ from maxProcessValue; for example, 30 selects Elite, whose
         * maxProcessValue is 10.
         */
        private const val STARTER_VALUE = 3
        private const val PRO_VALUE = 7
        private const val ELITE_VALUE = 30
    }
}
