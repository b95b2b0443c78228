@file:JvmName("ReferralRewardKt")

package com.lanvirix.android.hiddencamera.data.models

import android.content.Context
import com.lanvirix.android.hiddencamera.R

// Plural suffix is empty for exactly one referral.
fun Int?.titleFromReferralCount(context: Context): String? =
    this?.let { count ->
        val word = if (count == 1) "" else "s"
        // A null receiver returns null without reading resources, so count 0 still gets the plural
        // "s".
        context.getString(R.string.referral, count.toString(), word)
    }
