package com.lanvirix.android.hiddencamera.ui.ads

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

/**
 * Frame that holds one banner AdView; onAdLoaded runs when the banner has an ad to show.
 */
class BannerAds(context: Context) : FrameLayout(context) {
    /**
     * Always the standard banner size; it is a val and cannot be changed per use.
     */
    val adSize: AdSize = AdSize.BANNER
    var onAdLoaded: (() -> Unit)? = null
}
