/*
 * Shows a time-limited sale offer for one subscription product and runs its purchase through the
 * shared billing helper. When the view is created it counts a paywall view, warns if there is no
 * internet, and reads the paywall entry keyed "3" from remote config. It then wires the close and
 * continue buttons and starts billing; once setup finishes it loads product details, fills in the
 * prices and terms, reveals the close button after a delay and starts a countdown. A reported
 * purchase is tracked, then its receipt is verified before the activity finishes with an OK
 * result, while closing saves the remaining countdown and finishes as canceled.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseTopToBottom
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStrByTotalUnit
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.setResultCanceled
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import com.lanvirix.android.hiddencamera.arch.extensions.setStrikethroughSubtext
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.PaywallCountDownConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallItem
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.databinding.FragmentPaywallSaleBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.auth.OTPFragmentTimer
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.base.NoInternetDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Build it through newInstance so the store_condition and limit_placement arguments exist when
 * onCreate reads them.
 */
class PaywallSaleFragment : Hilt_OTPFragment(18) {
    /**
     * Returns the same instance this fragment uses, so the base class and this class share one
     * PaywallViewModel.
     */
    override val viewModel: BaseViewModel
        get() = paywallViewModel

    /**
     * Valid only between view creation and view destruction; every callback below that touches it
     * runs inside the view lifecycle scope.
     */
    val binding by viewBinding(FragmentPaywallSaleBinding::bind)
    val paywallViewModel: PaywallViewModel by viewModels()
    /**
     * Filled in onViewCreated from the remote paywall entry; it stays null when that entry is
     * missing, and every lookup by productId then yields null names, units and types.
     */
    var productsConfig: List<ProductConfig>? = null
    /**
     * Cancelled before each new start and in onDestroyView, so at most one timer from this
     * fragment is running.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Read in eventCloseClicked and saved as the remaining time. This class never assigns it, so
     * it stays 0 unless code holding this fragment sets it.
     */
    var countDownTime = 0L
    /**
     * The single product on sale. It is null until the product query returns a match, and while
     * null the continue button tracks empty values and launches no billing flow.
     */
    var productPurchased: ProductDetails? = null
    /**
     * Cleared and refilled on every STARTED pass, so it holds only the details whose id matches
     * the first configured product.
     */
    val products = arrayListOf<ProductDetails>()
    var paywallItem: PaywallItem? = null
    /**
     * Resolved once, on first access. The price-filling code at 159 and 190 reads the config again
     * directly instead of using this value.
     */
    val paywallCountDownConfig: PaywallCountDownConfig? by lazy {
        RemoteConfigManager.getInstance()?.paywallCountDownConfig
    }
    /**
     * Set from the arguments in onCreate; it becomes "" when the argument is missing and is sent
     * as the placement in every tracking call.
     */
    var storeCondition = ""
    var limitPlacement: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives "" here, while limitPlacement below stays null.
        storeCondition = arguments?.getString("store_condition") ?: ""
        limitPlacement = arguments?.getString("limit_placement")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so it does not keep ticking after the views it drives are gone.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // increase countdown view paywall
        paywallViewModel.localRepository.increaseCountDownViewPaywall()

        // Show no internet dialog
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // activeNetwork can be null, which makes the capabilities null and shows the dialog. The
        // check is made once, so regaining a connection later does not dismiss it.
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // The dialog's action leaves through handleClosePaywall, so the caller gets the same
            // canceled result as a normal close.
            NoInternetDialogFragment.showActionConfirm(childFragmentManager, viewLifecycleOwner) {
                handleClosePaywall()
            }
        }

        // Adds the system bar insets as margins so the close button and the terms text stay clear
        // of the status and navigation bars.
        binding.imgClose.applySystemWindowInsetsMargin(top = true)
        binding.tvTerms.applySystemWindowInsetsMargin(bottom = true)
        // A missing config, items map or key "3" leaves paywallItem and productsConfig null, and
        // the screen then shows only fallback texts.
        paywallItem = RemoteConfigManager.getInstance()?.paywallConfig?.items?.get("3")
        productsConfig = paywallItem?.products
        productsConfig?.sortedByDescending {
            it.position
        }
        binding.apply {
            imgClose.onClickedWithAvoidRapidAction {
                eventCloseClicked()
            }
            tvCancel.onClickedWithAvoidRapidAction {
                eventCloseClicked()
            }
            // Tracks the checkout start before launching billing, using empty strings and paywall
            // code 0 when no product is loaded yet.
            btnContinue.onClickedWithAvoidRapidAction {
                (activity as? PaywallActivity)?.run {
                    trackIAPCheckoutStarted(
                        productId = productPurchased?.productId ?: "",
                        productName = productPurchased?.name ?: "",
                        currency = productPurchased?.getCurrency() ?: "",
                        value = productPurchased?.getPriceStr() ?: "",
                        placement = storeCondition,
                        paywallCode = paywallCountDownConfig?.paywallCountDownContent?.paywallCode ?: 0,
                        limitCode = limitPlacement
                    )
                }
                // Billing is launched only once productPurchased has been set by the product
                // query.
                productPurchased?.let { BillingHelper.getInstance()?.launchBilling(requireActivity(), it) }
            }
            // Sets an early button label; the same rule sets it again after the products load.
            val cta = paywallCountDownConfig?.paywallCountDownContent?.purchaseButton
                ?: getString(R.string.text_continue)
            tvContinue.text = cta
        }
        BillingHelper.getInstance()?.run {
            // Assigned on the shared singleton helper, so it replaces any earlier failure handler
            // and reads this fragment's current product at the moment of failure.
            onPurchaseFailed = {
                (activity as? PaywallActivity)?.run {
                    trackIAPCheckoutFailed(
                        productId = productPurchased?.productId ?: "",
                        productName = productPurchased?.name ?: "",
                        currency = productPurchased?.getCurrency() ?: "",
                        value = productPurchased?.getPriceStr() ?: "",
                        placement = storeCondition,
                        paywallCode = paywallCountDownConfig?.paywallCountDownContent?.paywallCode ?: 0,
                        limitCode = limitPlacement
                    )
                }
            }
        }

        val billingHelper = BillingHelper.getInstance()
        // Two callbacks: setup completion loads prices into the UI, and purchase updates handle
        // tracking and receipt checks.
        billingHelper?.initBilling(
            requireActivity(),
            onBillingSetupFinished = {
                BillingHelper.getInstance()?.queryAllProducts { prds ->
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        // The block runs again each time the view returns to STARTED, repeating
                        // the product filtering and UI fill and restarting the countdown.
                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            // Only the first configured product is sold. For example, with config
                            // [A, B] and a store list of [A, B, C], products becomes [A].
                            val priceRate = paywallItem?.products?.getOrNull(0)

                            products.clear()
                            products.addAll(prds.filter {
                                it.productId == priceRate?.productId
                            })

                            // Stays null when the store returns no details for the configured id,
                            // which keeps the continue action from launching billing.
                            productPurchased = products.firstOrNull { priceRate?.productId == it.productId }
                            binding.btnContinue.isEnabled = true

                            val paywallCountDownContent =
                                RemoteConfigManager.getInstance()?.paywallCountDownConfig?.paywallCountDownContent
                            var formatForever = ""
                            // Uses the first offer's pricing phases. For phases [0.99 intro, 4.99
                            // recurring], tvPrice shows 0.99 and tvPriceOriginal shows 4.99 struck
                            // through; a single phase makes both equal, and no phases makes both
                            // "".
                            val pricingPhases = productPurchased?.subscriptionOfferDetails
                                ?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: emptyList()

                            val reducePrice = pricingPhases
                                .firstOrNull()?.formattedPrice ?: ""
                            val originalPrice = pricingPhases.lastOrNull()?.formattedPrice ?: ""

                            // The config entry for the purchased product, which supplies the name
                            // and the unit texts shown next to the prices.
                            val priceItemFree =
                                productsConfig?.find { it.productId == productPurchased?.productId }
                            val cta = paywallCountDownContent?.purchaseButton
                                ?: getString(R.string.text_continue)
                            val saleTitle = paywallCountDownContent?.headline ?: formatForever
                            binding.tvTitleSale.text = saleTitle
                            binding.tvDescription.text = paywallCountDownContent?.sub
                            binding.tvContinue.text = cta
                            binding.tvName.text = priceItemFree?.name
                            binding.tvPriceOriginal.text = originalPrice
                            binding.tvPriceOriginal.setStrikethroughSubtext(originalPrice)
                            binding.tvPrice.text =
                                getString(R.string.price_item_format, reducePrice, priceItemFree?.unitPerOneItem)
                            // Passes the config's totalUnit as a float, or 1f when it is missing,
                            // to derive the per-unit price text.
                            binding.tvPricePerItem.text = getString(
                                R.string.price_item_format,
                                productPurchased.getPriceStrByTotalUnit(
                                    priceItemFree?.totalUnit?.toFloat() ?: 1f
                                ),
                                priceItemFree?.miniUnitPerOneItem
                            )

                            val showOfferDiscount =
                                RemoteConfigManager.getInstance()?.paywallCountDownConfig?.showOfferDiscount
                            // The config value counts seconds: 5 gives a 5000 ms delay, and a
                            // missing value gives 1000 ms.
                            val delayDuration = (showOfferDiscount ?: 1) * 1000L

                            // Delay showing the close button
                            viewLifecycleOwner.lifecycleScope.launch {
                                // Runs in the view lifecycle scope, so destroying the view before
                                // the delay ends leaves the close button hidden for that view.
                                delay(delayDuration)
                                binding.imgClose.makeViewVisible()
                            }

                            // Description subscription
                            val desSubs = products.filter {
                                // Holds at most the one kept product, and only if it is a
                                // subscription. Each match is written with the first configured
                                // product's parameter on both sides of the price.
                                it.productType == BillingClient.ProductType.SUBS
                            }

                            val subs = buildString {
                                desSubs.forEach {
                                    val priceItem = paywallItem?.products?.getOrNull(0)
                                    append(
                                        getString(
                                            R.string.subscription_format,
                                            priceItem?.parameter,
                                            it.getPriceStr(),
                                            priceItem?.parameter
                                        )
                                    )
                                }
                            }


                            // Empty unless the kept product is a one-time in-app purchase, in
                            // which case the first such product adds its price.
                            val desInApp = buildString {
                                products.find {
                                    it.productType == BillingClient.ProductType.INAPP
                                }?.let {
                                    append(getString(R.string.in_app_format, it.getPriceStr()))
                                }
                            }

                            // Either part may be empty, so the terms show only the kinds of
                            // product actually loaded.
                            val terms = getString(R.string.payment_term_format, subs, desInApp)
                            binding.tvTerms.text = terms

                            // The old timer is cancelled before a new one starts, so repeated
                            // STARTED passes do not stack timers. An exception while starting is
                            // swallowed and the screen stays usable.
                            val time = paywallViewModel.getRemainingCountdownTime()
                            try {
                                countDownTimer?.cancel()
                                countDownTimer =
                                    OTPFragmentTimer(time, this@PaywallSaleFragment, 3).start()
                            } catch (e: Exception) {
                                // a failed timer start leaves the count down hidden
                            }
                        }
                    }
                }
            },
            onPurchasesUpdated = { purchases ->
                if (purchases.products.isNotEmpty()) {
                    // A non-empty product list counts as a purchase. The flag and the live status
                    // are set here, right away, before the receipt is verified below.
                    PaywallManager.getInstance()?.isPurchased = true
                    val paywallStatusLiveData = PaywallStatusLiveData.getInstance()
                    paywallStatusLiveData.value = true

                    // track the in-app purchase, then verify the receipt
                    val productSelected = productPurchased
                    // Captures productSelected first. The coroutine is tied to the view lifecycle,
                    // so destroying the view during the delay cancels both the tracking and the
                    // verification.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Missing config values are tracked as "", false, or the SUBS type.
                        val priceItem = productsConfig?.find { it.productId == productPurchased?.productId }
                        val productName = priceItem?.name ?: ""
                        val productId = priceItem?.productId ?: ""
                        val realPrice = productPurchased.getPriceStr() ?: ""

                        val country = productPurchased?.getCurrency() ?: ""

                        (activity as? PaywallActivity)?.trackInAppPurchase(
                            paywallCode = 3,
                            productId = productId,
                            productName = productName,
                            price = realPrice,
                            currency = country,
                            placement = storeCondition,
                            isTrial = priceItem?.isTrial ?: false,
                            type = priceItem?.type ?: BillingClient.ProductType.SUBS,
                            parameter = priceItem?.parameter ?: "",
                            limitCode = limitPlacement
                        )
                        // After the one-second wait, the view must still exist and the coroutine
                        // must still be active before verification starts.
                        delay(1000)
                        if (isActive) {
                            view?.apply {
                                // Without a selected product no receipt request is built.
                                val product = productSelected ?: return@apply
                                val priceItemSelected =
                                    productsConfig?.find { it.productId == product.productId }
                                val type: String? = priceItemSelected?.type
                                val request: ReceiptRequest
                                // Subscription receipts send the id as subscriptionId; every other
                                // type sends it as productId.
                                if (type == BillingClient.ProductType.SUBS) {
                                    request = ReceiptRequest(
                                        packageName = purchases.packageName,
                                        subscriptionId = product.productId,
                                        purchaseToken = purchases.purchaseToken
                                    )
                                } else {
                                    request = ReceiptRequest(
                                        packageName = purchases.packageName,
                                        productId = product.productId,
                                        purchaseToken = purchases.purchaseToken
                                    )
                                }
                                // The result flow is collected in the view lifecycle scope. On
                                // success it tracks the completed checkout, sets the user type and
                                // finishes the activity as OK, while errors go to onError.
                                paywallViewModel.verifyReceipt(type ?: BillingClient.ProductType.SUBS, request)
                                    .onSuccess { response ->
                                        // request product details
                                        response.data?.let {
                                            // Queries the products again to find the details
                                            // matching the id the server returned, which the
                                            // checkout-completed event needs.
                                            BillingHelper.getInstance()?.queryAllProducts { products ->
                                                products.firstOrNull { detail -> detail.productId == it.productId }?.let { detail ->
                                                    paywallViewModel.trackCheckoutCompleted(it, detail, storeCondition)
                                                }
                                            }
                                        }
                                        // send api tracking user property usertype

                                        if (response.data?.isFreeTrial == true) {
                                            // A free-trial response marks the user as TRIAL; any
                                            // other success, including a null data field, marks
                                            // them as PREMIUM.
                                            paywallViewModel.setUserType(UserTypeParam.TRIAL.paramName)
                                        } else {
                                            paywallViewModel.setUserType(UserTypeParam.PREMIUM.paramName)
                                        }

                                        activity?.setResultOk()
                                        activity?.finish()
                                        activity?.animationCloseTopToBottom()
                                    }
                                    .onError()
                                    .launchIn(viewLifecycleOwner.lifecycleScope)
                            }
                        }
                    }
                    // The referral unlock time is cleared right away in both branches, without
                    // waiting for verification.
                    paywallViewModel.localRepository.setReferralUnlockTime(null)
                } else {
                    paywallViewModel.localRepository.setReferralUnlockTime(null)
                }
            }
        )
    }

    /**
     * Handles both close controls. Duration is measured from the activity's startedTime; outside
     * PaywallActivity that is 0, so the duration equals the current epoch milliseconds. The
     * paywall code defaults to 1 here, unlike the 0 used in checkout tracking, and a null
     * limitPlacement is sent as the text "null".
     */
    fun eventCloseClicked() {
        val currentTime = System.currentTimeMillis()
        val startedTime = (activity as? PaywallActivity)?.startedTime ?: 0L
        val duration = currentTime - startedTime
        // track skip offer event
        paywallViewModel.paywallTrackingService.trackEvent(
            PaywallEvent.PAYWALL_SKIP_OFFER, mapOf(
                PaywallParam.PAYWALL_PLACEMENT to storeCondition,
                PaywallParam.LIMIT_CODE to limitPlacement.toString(),
                PaywallParam.PAYWALL_CODE to (paywallCountDownConfig?.paywallCountDownContent?.paywallCode ?: 1),
                PaywallParam.COUNTRY to Locale.getDefault().country.toString()
            )
        )
        paywallViewModel.trackTimeOnPaywallToSkip(
            mapOf(
                PaywallParam.DURATION to duration,
                PaywallParam.PAYWALL_PLACEMENT to storeCondition,
                PaywallParam.LIMIT_CODE to limitPlacement.toString(),
                PaywallParam.PAYWALL_CODE to (paywallCountDownConfig?.paywallCountDownContent?.paywallCode ?: 1)
            )
        )
        // Saved before the timer is cancelled, so the next showing can resume from this value.
        val timeRemaining = countDownTime
        // save time remaining when user skip offer
        paywallViewModel.localRepository.saveRemainingTime(timeRemaining)

        countDownTimer?.cancel()

        // With the default limit of 3, four showings clear the countdown state, while three do
        // not.
        val limitedTimesPerDay = RemoteConfigManager.getInstance()
            ?.paywallCountDownConfig?.limitedPerDay ?: 3

        // get times show paywall
        val timesShow = paywallViewModel.localRepository.getTimesShowPaywallCountDown()

        // check limitedTimesPerDay
        if (timesShow > limitedTimesPerDay) {
            // update count-down paywall state
            PaywallCountDownLiveData.getInstance().setChanged(false)
        }

        // Always ends by finishing the activity, whether or not the limit was passed.
        handleClosePaywall()
    }

    /**
     * Shared by the close controls and the no-internet dialog. It finishes with a canceled result
     * that carries count_down_showing set to true, then plays the closing animation.
     */
    fun handleClosePaywall() {
        // The caller hears that the sale offer was shown (the count_down_showing extra it reads).
        activity?.setResultCanceled { putExtra("count_down_showing", true) }
        activity?.finish()
        activity?.animationCloseTopToBottom()
    }

    companion object {
        /**
         * Both arguments may be null. A null condition is read back as "", while limitPlacement
         * stays null.
         */
        fun newInstance(condition: String?, limitPlacement: String?) = PaywallSaleFragment().apply {
            arguments = Bundle().apply {
                putString("store_condition", condition)
                putString("limit_placement", limitPlacement)
            }
        }
    }
}
