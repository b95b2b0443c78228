/*
 * Runs one of several paywall actions chosen by the classId given at construction, each working on
 * the same PaywallFragment, its view model and local repository. Branch 0 starts a product query
 * whose result is handled by PaywallFragmentLambda1 with id 1. Branch 1 handles skipping the
 * paywall: it logs the skip, may reset the countdown, and then either stacks a countdown or sale
 * offer on the activity or closes it as cancelled. Branch 2 logs a failed checkout, and branch 3
 * asks for a rating whose callback is this class with id 5, which closes the paywall as OK.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.app.Activity
import android.content.Intent
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseTopToBottom
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import java.util.Locale

class PaywallFragmentLambda0(
    private val fragment: PaywallFragment,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                PaywallFragment.Companion
                BillingHelper.getInstance()?.queryAllProducts(PaywallFragmentLambda1(fragment, 1))
            }

            1 -> {
                PaywallFragment.Companion
                val config =
                    RemoteConfigManager.getInstance()?.paywallCountDownConfig
                val elapsedTime: Long =
                    (System.currentTimeMillis() - fragment.viewModel.timeFirstOpenApp) / 1000
                // These three defaults apply whenever the remote countdown config is missing.
                val showPaywallOfferDiscount = config?.showOfferDiscount ?: 2
                val limitPerDay = config?.limitedPerDay ?: 3
                val isShowCountDown = config?.isShow ?: false
                val isFinishCountDownToday =
                    fragment.viewModel.localRepository.isCountdownCompletedToday
                val isShowListWebNotify =
                    fragment.viewModel.localRepository.countForShowPaywallCountDown < limitPerDay

                val endTime = System.currentTimeMillis()
                val startTime =
                    (fragment.activity as? PaywallActivity)?.startedTime ?: 0L
                val timeOnPaywallSkip = endTime - startTime

                val timeResetCountdonwn =
                    fragment.viewModel.localRepository.timeResetCountDownTime
                if (System.currentTimeMillis() >= timeResetCountdonwn || fragment.viewModel.getRemainingCountdownTime() == -1L) {
                    fragment.viewModel.localRepository.resetCountdownTime()
                }

                fragment.viewModel.trackEventParam(
                    mapOf(
                        PaywallParam.PAYWALL_PLACEMENT to fragment.storeCondition,
                        PaywallParam.LIMIT_CODE to fragment.limitPlacement.toString(),
                        PaywallParam.COUNTRY to Locale.getDefault().country,
                        PaywallParam.PAYWALL_CODE to (fragment.paywallItem?.content?.paywallCode.toString()),
                        PaywallParam.TIME_TO_EVENT to elapsedTime.toString(),
                        PaywallParam.TIME_ON_PAYWALL to (timeOnPaywallSkip / 1000).toString()
                    ),
                    PaywallEvent.PAYWALL_SKIP
                )

                fragment.viewModel.trackTimeOnPaywallToSkip(
                    mapOf(
                        PaywallParam.DURATION to timeOnPaywallSkip,
                        PaywallParam.PAYWALL_PLACEMENT to fragment.storeCondition,
                        PaywallParam.LIMIT_CODE to fragment.limitPlacement.toString(),
                        PaywallParam.PAYWALL_CODE to (fragment.paywallItem?.content?.paywallCode.toString())
                    )
                )

                // All five checks must pass; a null PaywallManager makes the purchase check false,
                // so no offer is shown.
                val isShowCountDownToshow =
                    PaywallManager.getInstance()?.isPurchased == false
                            && fragment.viewModel.getRemainingCountdownTime() > 0 &&
                            isShowCountDown &&
                            !isFinishCountDownToday &&
                            isShowListWebNotify

                val flow = RemoteConfigManager.getInstance()
                    ?.paywallCountDownConfig?.paywallCountDownContent?.paywallCode

                if (isShowCountDownToshow) {
                    // The comparison is strict, so with the default of 2 the offer appears only
                    // once the normal paywall count reaches 3.
                    if (fragment.viewModel.localRepository.countForShowPaywallNormal > showPaywallOfferDiscount) {
                        // Only flow 2 picks the countdown screen; null or any other value falls
                        // back to the sale screen.
                        val currentFragment = if (flow != null && flow == 2) {
                            PaywallCountDownFragment.newInstance(
                                fragment.storeCondition,
                                fragment.limitPlacement
                            )
                        } else {
                            PaywallSaleFragment.newInstance(
                                fragment.storeCondition,
                                fragment.limitPlacement
                            )
                        }

                        (fragment.activity as? PaywallActivity)?.addFragment(
                            R.id.contentFrame,
                            currentFragment,
                            true
                        ) {
                            // Tells the caller the countdown offer was shown when the paywall
                            // closes.
                            fragment.activity?.setResult(
                                Activity.RESULT_CANCELED,
                                Intent().putExtra("count_down_showing", true)
                            )
                        }
                        // This flags that a countdown offer is now showing, and it is set only
                        // after the offer fragment was requested.
                        PaywallCountDownLiveData.getInstance().setChanged(true)
                    } else {
                        // If the offer is not shown yet, the paywall closes as cancelled with an
                        // empty result intent, as in the outer else branch.
                        fragment.activity?.setResult(Activity.RESULT_CANCELED, Intent())
                        fragment.activity?.finish()
                        fragment.activity?.let { animationCloseTopToBottom(it) }
                    }
                } else {
                    fragment.activity?.setResult(Activity.RESULT_CANCELED, Intent())
                    fragment.activity?.finish()
                    fragment.activity?.let { animationCloseTopToBottom(it) }
                }
            }

            2 -> {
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
                    it.trackIAPCheckoutFailed(
                        productName,
                        productResource,
                        currency,
                        priceString,
                        fragment.storeCondition,
                        paywallCode,
                        fragment.limitPlacement
                    )
                }
            }

            3 -> {
                val baseActivity = fragment.activity as? BaseActivity
                baseActivity?.showRating(
                    fragment.viewModel.localRepository.isShowRating,
                    PaywallFragmentLambda0(fragment, 5)
                )
            }

            4 -> {
                // This is the same close-as-OK sequence as the else branch: set the result,
                // finish, then play the top-to-bottom close animation.
                fragment.activity?.let { setResultOk(it) }
                fragment.activity?.finish()
                fragment.activity?.let { animationCloseTopToBottom(it) }
            }

            else -> {
                fragment.activity?.let { setResultOk(it) }
                fragment.activity?.finish()
                fragment.activity?.let { animationCloseTopToBottom(it) }
            }
        }
    }
}
