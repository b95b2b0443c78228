/*
 * Routes several paywall events for a PaywallFirstOptionFragment through one callback class,
 * picking the branch by the classId fixed at construction. The branches handle a billing purchase
 * update, loaded product details, a skip action, an interstitial ad and a checkout start. The
 * untyped argument is cast to whatever its branch needs. State is shared through the fragment, its
 * view model's local repository and the PaywallManager, PaywallStatusLiveData and
 * RemoteConfigManager singletons. The ad branch hands showAds a new instance with classId 2 as its
 * callback, so the skip logic runs from there.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseTopToBottom
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.ui.ads.InterstitialPaywallAds
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class PaywallFirstOptionFragmentLambda1(
	private val fragment: PaywallFirstOptionFragment,
	private val classId : Int
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) : Unit {
		when(classId) {
			// Purchase update for the selected product
			0  -> {
				// A wrong argument type throws ClassCastException here; only branches 0 and 1 read
				// p1.
				val purchase = p1 as Purchase
				val productSelected = fragment.productSelected
				// With no product selected, the purchase flag and live data stay untouched, but
				// the referral unlock time below is still cleared.
				if (productSelected?.productId != null) {
					PaywallManager.getInstance()?.isPurchased = true
					PaywallStatusLiveData.getInstance().value = true
					// The handler runs in the fragment's lifecycle scope, so it is cancelled if
					// that lifecycle is destroyed first.
					fragment.lifecycleScope.launch {
						fragment.onPurchasesUpdatedBlock(fragment, productSelected, purchase)
					}
				}
				fragment.viewModel.localRepository.referralUnlockTime = null
			}
			
			// Products loaded once billing setup has finished
			1 -> {
				val productItems = p1 as MutableList<ProductDetails>
				fragment.defaultScope.launch(Dispatchers.Main) {
					fragment.onBillingSetupFinishedBlock(productItems, fragment)
				}
			}
			
			// Skip: track it, then show the countdown/sale offer or close the paywall
			2  -> {
				val paywallCountDownConfig = RemoteConfigManager.getInstance()?.paywallCountDownConfig
				// If the remote config or its countdown config is absent, the threshold falls back
				// to 2 and the sale stays off.
				val showOfferDiscount = paywallCountDownConfig?.showOfferDiscount ?: 2
				val isShowPaywallSale = paywallCountDownConfig?.isShow ?: false
				val isCountdownCompleted = fragment.viewModel.localRepository.isCountdownCompletedToday
				// If the activity is not a PaywallActivity, the start time is 0, so the duration
				// becomes the whole current epoch time.
				val timeOnPaywall = System.currentTimeMillis() - ((fragment.activity as? PaywallActivity)?.startedTime ?: 0L)
				// This counts seconds since the first app open, for example 90000 ms gives 90.
				val timeOnPaywallToEvent = (System.currentTimeMillis() - fragment.viewModel.timeFirstOpenApp) / 1000
				
				val todayMidnight = fragment.viewModel.localRepository.sharedPreferences
					.getLong("KEY_MIDNIGHT_RESET_TIME", 0L)
				
				// With the stored default of 0, any call resets the countdown, as does a remaining
				// time of -1.
				if (System.currentTimeMillis() >= todayMidnight || fragment.viewModel.getRemainingCountdownTime() == -1L) {
					fragment.viewModel.localRepository.resetCountdownTime()
				}
				
				fragment.viewModel.paywallTrackingService.trackEvent(
					PaywallEvent.PAYWALL_SKIP, mapOf(
						PaywallParam.PAYWALL_PLACEMENT to fragment.storeCondition,
						PaywallParam.LIMIT_CODE to fragment.limitPlacement.toString(),
						PaywallParam.PAYWALL_CODE to fragment.paywallItem?.content?.paywallCode.toString(),
						PaywallParam.TIME_TO_EVENT to timeOnPaywallToEvent.toString(),
						PaywallParam.TIME_ON_PAYWALL to (timeOnPaywall / 1000).toString(),
						PaywallParam.COUNTRY to Locale.getDefault().country.toString(),
					)
				)
				
				// The duration stays in milliseconds here, while the skip event above sends
				// seconds; the missing paywall code defaults to 1 here but to 0 at checkout.
				fragment.viewModel.trackTimeOnPaywallToSkip(mapOf(
					PaywallParam.DURATION to timeOnPaywall,
					PaywallParam.PAYWALL_PLACEMENT to fragment.storeCondition,
					PaywallParam.LIMIT_CODE to fragment.limitPlacement.toString(),
					PaywallParam.PAYWALL_CODE to (fragment.paywallItem?.content?.paywallCode ?: 1)
				))
				
				// A missing PaywallManager gives null, which fails this check, so the paywall
				// simply closes.
				if (PaywallManager.getInstance()?.isPurchased == false &&
					fragment.viewModel.getRemainingCountdownTime() > 0 &&
					isShowPaywallSale && !isCountdownCompleted
				) {
					val paywallCode = RemoteConfigManager.getInstance()?.paywallCountDownConfig
						?.paywallCountDownContent?.paywallCode
					// The check is strict, so with the default threshold of 2 the stored count
					// must reach at least 3.
					if (fragment.viewModel.localRepository.sharedPreferences.getInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", 0) > showOfferDiscount) {
						when (paywallCode) {
							// Code 2 opens the countdown fragment; any other code, including null,
							// opens the sale fragment.
							2 -> {
								(fragment.activity as? PaywallActivity)?.addFragment(
									R.id.contentFrame,
									PaywallCountDownFragment.newInstance(
										fragment.storeCondition, fragment.limitPlacement
									),
									true
								)
							}
							else ->{
								(fragment.activity as? PaywallActivity)?.addFragment(
									R.id.contentFrame,
									PaywallSaleFragment.newInstance(
										fragment.storeCondition, fragment.limitPlacement
									),
									true
								)
							}
						}
						
						PaywallCountDownLiveData.getInstance().setChanged(true)
					}else {
						// Not enough normal paywall views yet, so the paywall closes just as when
						// no offer applies.
						fragment.activity?.setResult(Activity.RESULT_CANCELED, Intent())
						fragment.activity?.finish()
						fragment.activity?.animationCloseTopToBottom()
					}
				} else {
					fragment.activity?.setResult(Activity.RESULT_CANCELED, Intent())
					fragment.activity?.finish()
					fragment.activity?.animationCloseTopToBottom()
				}
			}
			
			// Show the interstitial ad
			3 -> {
				// requireActivity throws if the fragment is detached, and a null ad instance means
				// the skip callback never runs.
				InterstitialPaywallAds.getInstance(fragment.requireActivity())
					?.showAds(fragment.requireActivity()) { PaywallFirstOptionFragmentLambda1(fragment, 2).invoke(null) }
			}
			
			else  -> {
				// Open billing screen
				fragment.productSelected?.let {
					(fragment.activity as? PaywallActivity)?.apply {
						// A missing currency or price is tracked as an empty string.
						trackIAPCheckoutStarted(
							it.productId,
							it.name,
							it.getCurrency() ?: "",
							it.getPriceStr() ?: "",
							fragment.storeCondition,
							fragment.paywallItem?.content?.paywallCode ?: 0,
							fragment.limitPlacement
						)
					}
					// Billing still launches when the activity is not a PaywallActivity; only the
					// tracking call is skipped.
					BillingHelper.getInstance()?.launchBilling(fragment.requireActivity(), it)
				}
			}
		}
	}
}
