/*
 * Keeps only the billing products that the fetched product config marks as active and stores them
 * in the fragment's shared products list. It then picks the default selection and writes its price
 * and unit into the headline text. It rebuilds the terms rows with the weekly and yearly prices
 * and refreshes the product list adapter. It must run after productsConfig is loaded, because a
 * missing config leaves every product out.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.data.models.ProductId
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager

suspend fun PaywallFirstOptionFragment.setupProducts(productDetailsList: List<ProductDetails>) {
    val productConvert = mutableListOf<ProductDetails>()
    productDetailsList.forEach { productDetail ->
        val active = productsConfig?.firstOrNull {
            it.productId == productDetail.productId
        }?.isActive ?: false

        if (active) {
            productConvert.add(productDetail)
        }
    }

    // The list is replaced in place, so the adapter notified at the end sees the new contents.
    products.clear()
    products.addAll(productConvert)

    // The default position indexes the filtered list, not the fetched one. For example, with three
    // fetched products and two active, position 1 picks the second active product. If no position
    // is set, it falls back to 0.
    productSelected = products[paywallItem?.positionDefaultSelected ?: 0]

    val productCountDown = productDetailsList.firstOrNull { pd ->
        RemoteConfigManager.getInstance()?.paywallConfig?.items?.values?.flatMap { it.products }
            ?.firstOrNull { it.productId == pd.productId }?.isCountDown == true
    }

    // This config entry provides the unitPerOneItem value shown next to the selected price.
    val productConfig = productsConfig?.firstOrNull { productItem ->
        productItem.productId == productSelected?.productId
    }

    binding.btnContinue.isEnabled = true
    binding.tvYearItem.text =
        getString(
            R.string.paywall_item_first,
            productSelected.getPriceStr(),
            productConfig?.unitPerOneItem
        )
    setupTermsText(products)

    binding.recyclerViewPaywall.adapter?.notifyDataSetChanged()
}

private fun PaywallFirstOptionFragment.setupTermsText(products: List<ProductDetails>) {
    // Existing rows are removed first, so repeated calls don't pile up duplicate terms.
    binding.llTerms.removeAllViews()
    val terms = resources.getStringArray(R.array.terms_desc)
    terms.forEachIndexed { index, term ->
        val view = View.inflate(requireContext(), R.layout.item_term_paywall, null) as? ConstraintLayout
        val tvTerm = view?.findViewById<TextView>(R.id.tvTerm)
        // For example, with three terms only the middle one is formatted, and the other two show
        // as they are.
        if (index == 1) {
            // The second term is filled in with the weekly and yearly prices
            val weekPrice = products.firstOrNull {
                // Either weekly id matches, and the first one in list order wins. If neither is
                // present, the price becomes an empty string.
                it.productId == ProductId.WEEK.id || it.productId == ProductId.TRIAL_WEEK.id
            }?.getPriceStr() ?: ""
            val yearPrice = products.firstOrNull {
                it.productId == ProductId.YEAR.id
            }?.getPriceStr() ?: ""
            tvTerm?.text = String.format(term, weekPrice, yearPrice)
        } else {
            tvTerm?.text = term
        }
        binding.llTerms.addView(view)
    }
}
