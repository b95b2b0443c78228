/*
 * Shows a native ad in a RecyclerView item through a template view, and hides the template for
 * purchased users or when loading fails. Loading starts in the constructor, so every holder
 * created sends its own request.
 */
package com.lanvirix.android.hiddencamera.ui.ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ActivityAuthBinding
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdsItemViewHolder(val binding: ActivityAuthBinding) :
    RecyclerView.ViewHolder(binding.root as TemplateView) {

    init {
        // A null paywall manager counts as not purchased and leads to a load.
        if (PaywallManager.getInstance()?.isPurchased == true) {
            (binding.contentFrame as TemplateView).visibility = View.GONE
        } else if (PaywallManager.getInstance()?.isPurchased != true) {
            val adLoader = AdLoader.Builder(itemView.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd { ad : NativeAd ->
                    (binding.contentFrame as TemplateView).setNativeAd(ad)

                }
                .withAdListener(object : AdListener() {
                    // Hiding the template on failure keeps an empty slot from taking space in the
                    // list.
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        (binding.contentFrame as TemplateView).visibility = View.GONE

                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
                )
                .build()

            // The request is sent once, when the holder is built, and is not repeated when the
            // holder is rebound to another position.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
