/*
 * Decides the shared countdown flag from billing products: it finds the remote-config product
 * marked isCountDown, counts that product's subscription offers, and sets
 * PaywallCountDownLiveData.instance.changed from the count and isReset.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager

class ProfileFragmentProductListHandler(
    private val isReset: Boolean,
    private val classId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Every variant of this handler runs the same check
        val products = p1 as List<ProductDetails>
        // Null when the config manager, paywall config or a countdown product is missing.
        val config =
            RemoteConfigManager.getInstance()?.paywallConfig?.items?.values?.flatMap { it.products }
                ?.find { it.isCountDown }
        // Elvis binds tighter than <=, so a missing product or offer list counts as 1 offer. With
        // 3 offers, changed becomes true if isReset is false and false if it is true; with 1 offer
        // it is always false.
        if (products.find { it.productId == config?.productId }
            ?.let { it.subscriptionOfferDetails }?.size
                ?: 1 <= 1
        ) PaywallCountDownLiveData.instance.changed = false
        else PaywallCountDownLiveData.instance.changed = !isReset
        return Unit
    }
}
