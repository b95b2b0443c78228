/*
 * Receives billing and click callbacks for the PaywallFragment as one untyped argument, which each
 * branch casts to the type its caller supplies. Branch 0 takes a completed Purchase and branch 1
 * takes the product list asked for by PaywallFragmentLambda0 with id 0. Branches 2 to 4 react to
 * view clicks: closing through an interstitial that then runs PaywallFragmentLambda0 with id 1,
 * starting checkout, or restoring purchases, whose result comes back into the else branch here. A
 * wrong or null argument for branches 0 to 4 makes the cast throw.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.ui.ads.InterstitialPaywallAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaywallFragmentLambda1(private val fragment: PaywallFragment,
    private val classId: Int
) : (Any?) -> Unit {

  override operator fun invoke(p1: Any?) {


    when (classId) {
      0 -> {
        val purchase = p1 as Purchase

        PaywallFragment.Companion
        val productPurchased = fragment.productPurchased
        // The paid state is raised only when a product with an id was selected, and the purchase
        // is then processed in the fragment's lifecycle scope.
        if (productPurchased?.productId != null) {
          PaywallManager.getInstance()?.isPurchased = true
          PaywallStatusLiveData.getInstance().value = true
          fragment.lifecycleScope.launch {
            fragment.onPurchasesUpdated(
                productPurchased,
                purchase
            )
          }
        }
        // The referral unlock time is cleared for every purchase callback, even when no product
        // was selected.
        fragment.viewModel.localRepository.setReferralUnlockTime(null)

      }

      1 -> {
        val billingResult = p1 as List<*>


        PaywallFragment.Companion
        // The list is handled on the main dispatcher even though the fragment's default scope
        // launches it.
        fragment.defaultScope.launch(Dispatchers.Main) {
          fragment.onBillingSetupFinished(billingResult)
        }
      }

      2 -> {
        val v = p1 as View


        PaywallFragment.Companion
        InterstitialPaywallAds.getInstance(
            fragment.requireActivity()
        )?.showAds(fragment.requireActivity(), PaywallFragmentLambda0(fragment, 1))

      }

      3 -> {
        val v = p1 as View


        PaywallFragment.Companion

        (fragment.activity as? PaywallActivity)?.let {
          val paywallCode =
              fragment.paywallItem?.content?.paywallCode ?: 0
          val productName = fragment.productPurchased?.productId ?: ""
          val productResource =
              fragment.productPurchased?.name ?: ""
          val currency = fragment.productPurchased?.getCurrency() ?: ""
          val priceString =
              fragment.productPurchased?.getPriceStr() ?: ""
          // Checkout-started is logged even with no selected product (empty strings, code 0), but
          // billing only launches when a product exists.
          it.trackIAPCheckoutStarted(
              productName,
              productResource,
              currency,
              priceString,
              fragment.storeCondition,
              paywallCode,
              fragment.limitPlacement
          )
        }

        fragment.productPurchased?.let {
          BillingHelper.getInstance()
              ?.launchBilling(
                  fragment.requireActivity(),
                  it
              )
        }

      }

      4 -> {
        val v = p1 as View


        PaywallFragment.Companion
        // The restored purchase (null when none) comes back to the else branch of this class.
        BillingHelper.getInstance()?.queryPurchasedProducts(PaywallFragmentLambda1(fragment, 5))

      }

      else -> {
        // Only a null argument counts as a failed restore; a successful restore logs nothing here.
        val isSuccess = p1 != null


        PaywallFragment.Companion

        if (!isSuccess) {
          fragment.viewModel.trackEventParam(
              mapOf(
                  PaywallParam.PAYWALL_CODE to fragment.paywallItem?.content?.paywallCode.toString(),
                  PaywallParam.PAYWALL_PLACEMENT to fragment.storeCondition,
                  PaywallParam.LIMIT_CODE to fragment.limitPlacement.toString()
              ),
              PaywallEvent.RESTORE_PURCHASE_FAILED
          )
        }
      }
    }
  }
}
