/*
 * Fills the paywall screen once billing product details have arrived. It chooses which fetched
 * products to offer, sets the default selection and builds the payment terms text. Everything is
 * written through the given PaywallFragment: its productsConfig and paywallItem are read, and its
 * products list, productPurchased, views and adapter are updated. The product list must be rebuilt
 * first, because the selection index and the terms text are both computed from it.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.logD
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.productIdToNamePerUnit
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager

class PaywallFragmentBillingSetupFinished(
    private val paywallFragment: PaywallFragment,
    private val productDetailsList: MutableList<ProductDetails>
) {

    fun updateProducts() {
        // If any link in this chain is null, toString gives the text "null", which is then used as
        // the key into the paywall items.
        val productId =
            RemoteConfigManager.instance?.paywallCountDownConfig?.paywallCountDownContent?.paywallCode.toString()
        val countDownProductsConfig =
            RemoteConfigManager.instance?.paywallConfig?.items?.get(productId)?.products
        // Finds the first fetched product that this paywall's config marks as countdown; the
        // result only goes to logD and changes nothing on screen.
        productDetailsList.find {
            val config = countDownProductsConfig?.find { config ->
                it.productId == config.productId
            }
            config?.isCountDown == true
        }.logD()
        paywallFragment.apply {
            products.clear()
            products.addAll(
                productDetailsList.filter { product ->
                    val config = productsConfig?.find { config ->
                        product.productId == config.productId
                    }
                    // A product is kept only if it has a matching config that is active and
                    // neither trial nor countdown; kept products stay in productDetailsList order.
                    config != null && config.isActive && !config.isTrial && !config.isCountDown
                }
            )
            var positionDefaultSelected = paywallItem?.positionDefaultSelected ?: 0
            // With two products, a configured position of 3 or -1 becomes 0; indexing below still
            // needs at least one product to survive the filter.
            if (positionDefaultSelected < 0 || positionDefaultSelected >= products.size)
                positionDefaultSelected = 0
            productPurchased = products[positionDefaultSelected]
            binding.btnContinue.isEnabled = true

            handleTextForPurchaseButton(positionDefaultSelected)
            binding.progressView.makeViewGone()

            (binding.recyclerViewPaywall.adapter as? PaywallAdapter)?.apply {
                // Whichever adapter type is attached gets the index as both its current and
                // previous selection, then redraws all rows.
                this.positionDefaultSelected = positionDefaultSelected
                prePositionSelected = positionDefaultSelected
                notifyDataSetChanged()
            }
            (binding.recyclerViewPaywall.adapter as? PaywallHorizontalAdapter)?.apply {
                this.positionDefaultSelected = positionDefaultSelected
                prePositionSelected = positionDefaultSelected
                notifyDataSetChanged()
            }

            val paymentTarget = StringBuilder()
            val paymentTerm = StringBuilder()

            // Each subscription adds one formatted sentence plus a space, so two subscriptions
            // give two sentences, each followed by a space.
            products.filter {
                it.productType == ProductType.SUBS
            }.forEach {
                val productConfig =
                    productsConfig?.find { config ->
                        config.productId == it.productId
                    }
                paymentTerm.append(
                    if (productConfig?.isTrial == true)
                        getString(
                            R.string.subscription_trial_format,
                            productConfig.name,
                            it.getPriceStr(),
                            it.name.lowercase(),
                            it.productId.productIdToNamePerUnit()
                        )
                    else
                        getString(
                            R.string.subscription_format,
                            productConfig?.name,
                            it.getPriceStr(),
                            it.productId.productIdToNamePerUnit()
                        )
                )
                paymentTerm.append(" ")
            }
            // Only the first one-time product is described.
            products.find {
                it.productType == ProductType.INAPP
            }?.also {
                paymentTarget.append(
                    getString(
                        R.string.in_app_format,
                        it.getPriceStr()
                    )
                )
            }

            // A part stays empty when no product of its type is listed.
            binding.tvTerm.text = getString(
                R.string.payment_term_format,
                paymentTerm.toString(),
                paymentTarget.toString()
            )
            binding.tvTerm.makeViewVisible()
        }
    }
}
