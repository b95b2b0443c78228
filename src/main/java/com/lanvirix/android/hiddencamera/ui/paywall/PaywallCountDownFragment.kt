/*
 * Shows a limited-time subscription offer, with a countdown and a delayed close button, and
 * handles buying that offer. It reads its texts and product list from remote config, then connects
 * billing. When billing is ready it looks up store details for the first configured product and
 * fills in the prices, terms and timer. A completed purchase is tracked and marked as bought.
 * After about a second the receipt is verified, and the host activity then finishes with an OK
 * result. The billing-ready callback must fill productPurchased before the Continue button can
 * start a purchase, and the purchase callback and the close handler both read that shared state.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseTopToBottom
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.highlight
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.setResultCanceled
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import com.lanvirix.android.hiddencamera.arch.extensions.setStrikethroughSubtext
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.PaywallCountDownConfig
import com.lanvirix.android.hiddencamera.data.models.PaywallItem
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.network.response.ReceiptInfo
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallEvent
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallParam
import com.lanvirix.android.hiddencamera.databinding.FragmentPaywallCountDownBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.auth.OTPFragmentTimer
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.base.NoInternetDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaywallCountDownFragment : Hilt_OTPFragment(15) {
    companion object {
        /**
         * Both values are stored under the keys read back in onCreate; a null argument is stored
         * as null.
         */
        fun newInstance(condition: String?, limitPlacement: String?) = PaywallCountDownFragment().apply {
            arguments = Bundle().apply {
                putString("store_condition", condition)
                putString("limit_placement", limitPlacement)
            }
        }
    }

    val binding by viewBinding(FragmentPaywallCountDownBinding::bind)
    private val paywallViewModel: PaywallViewModel by viewModels()
    /**
     * Exposes the paywall view model to the base class under the BaseViewModel type.
     */
    override val viewModel: BaseViewModel
        get() = paywallViewModel

    private var paywallItem: PaywallItem? = null
    private var productsConfig: List<ProductConfig>? = null
    /**
     * Resolved once, on first access; it stays null if RemoteConfigManager has no instance or no
     * countdown config.
     */
    private val paywallCountDownConfig: PaywallCountDownConfig? by lazy {
        RemoteConfigManager.getInstance()?.paywallCountDownConfig
    }
    /**
     * Holds only the store details whose id matches the first configured product; it is cleared
     * and refilled on every product query.
     */
    private val products = arrayListOf<ProductDetails>()
    /**
     * Stays null until the product query returns a match; while it is null, Continue launches no
     * billing flow.
     */
    private var productPurchased: ProductDetails? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only read in this class: its value is saved as the remaining time when the offer is closed.
     */
    var countDownTime: Long = 0
    private var storeCondition = ""
    private var limitPlacement: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty placement string, so tracking never gets null for
        // it.
        storeCondition = arguments?.getString("store_condition") ?: ""
        limitPlacement = arguments?.getString("limit_placement")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so it does not keep ticking after the view it updates is gone.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records one more display for today; the close handler compares this daily count against
        // limitedPerDay.
        paywallViewModel.setCountShowPaywallCountDownOfDay()

        requireContext().let {
            val connectivityManager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities =
                connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Connectivity is checked only once, when the view is created: no active network, or
            // one without internet capability, shows a dialog whose action closes the paywall.
            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                NoInternetDialogFragment.showActionConfirm(childFragmentManager, viewLifecycleOwner) { handleClosePaywall() }
            }
        }

        binding.imgCountdown.applySystemWindowInsetsMargin(top = true)
        binding.imgCountdownBlur.applySystemWindowInsetsMargin(top = true)
        binding.imgClose.applySystemWindowInsetsMargin(top = true)
        binding.tvTerms.applySystemWindowInsetsMargin(bottom = true)

        // Null when the config, its items or that key is missing; the code below then adds no
        // benefits and finds no product.
        paywallItem = RemoteConfigManager.getInstance()?.paywallConfig?.items?.get("2")
        productsConfig = paywallItem?.products
        // The sorted copy is not kept
        productsConfig?.sortedBy { item -> item.type }

        binding.apply {
            imgClose.onClickedWithAvoidRapidAction {
                val paywallActivity = activity as? PaywallActivity
                val startTime = System.currentTimeMillis()
                // Measures how long the paywall was open, e.g. started at 1000 and tapped at 4500
                // gives 3500 ms; outside PaywallActivity the start counts as 0, so the value is
                // the current epoch time.
                val timeLoadedPaywall = startTime - (paywallActivity?.startedTime ?: 0L)
                paywallViewModel.paywallTrackingService.trackEvent(
                    PaywallEvent.PAYWALL_SKIP_OFFER,
                    mapOf(
                        PaywallParam.PAYWALL_PLACEMENT to storeCondition.toString(),
                        PaywallParam.LIMIT_CODE to limitPlacement.toString(),
                        PaywallParam.PAYWALL_CODE to (paywallCountDownConfig?.paywallCountDownContent?.paywallCode
                            ?: 1),
                        PaywallParam.COUNTRY to Locale.getDefault().country.toString(),
                    ),
                )
                paywallViewModel.trackTimeOnPaywallToSkip(
                    mapOf(
                        PaywallParam.DURATION to timeLoadedPaywall,
                        PaywallParam.PAYWALL_PLACEMENT to storeCondition.toString(),
                        PaywallParam.LIMIT_CODE to limitPlacement.toString(),
                        PaywallParam.PAYWALL_CODE to (paywallCountDownConfig?.paywallCountDownContent?.paywallCode
                            ?: 1),
                    ),
                )

                // The remaining time is saved before the timer is cancelled, so a later showing
                // can resume from it.
                paywallViewModel.localRepository.saveRemainingTime(countDownTime)
                countDownTimer?.cancel()
                // With the default limit of 3, the comparison is strict, so the live-data flag is
                // set to false only once today's count is 4 or more.
                val limitedPerDay = RemoteConfigManager.getInstance()?.paywallCountDownConfig?.limitedPerDay ?: 3
                if (paywallViewModel.localRepository.getCountShowPaywallCountDownOfDay() > limitedPerDay) {
                    (PaywallCountDownLiveData.getInstance() as PaywallCountDownLiveData).setChanged(false)
                }
                handleClosePaywall()
            }
            // Checkout tracking runs only when the host is a PaywallActivity, and the paywall code
            // falls back to 0 here, where the skip events use 1.
            btnContinue.onClickedWithAvoidRapidAction {
                val paywallActivity = activity as? PaywallActivity
                if (paywallActivity != null) {
                    val paywallCode =
                        paywallCountDownConfig?.paywallCountDownContent?.paywallCode ?: 0
                    paywallActivity.trackIAPCheckoutStarted(
                        productId = productPurchased?.productId ?: "",
                        productName = productPurchased?.name ?: "",
                        currency = productPurchased?.getCurrency() ?: "",
                        value = productPurchased?.getPriceStr() ?: "",
                        placement = storeCondition,
                        paywallCode = paywallCode,
                        limitCode = limitPlacement,
                    )
                }

                productPurchased?.let {
                    BillingHelper.getInstance()?.launchBilling(requireActivity(), it)
                }
            }

            BillingHelper.getInstance()?.apply {
                // Set on the shared BillingHelper instance, so it replaces whatever failure
                // handler was set before.
                onPurchaseFailed = {
                    val paywallActivity = activity as? PaywallActivity
                    if (paywallActivity != null) {
                        val paywallCode = paywallCountDownConfig?.paywallCountDownContent?.paywallCode
                            ?: 0
                        paywallActivity.trackIAPCheckoutFailed(
                            productId = productPurchased?.productId ?: "",
                            productName = productPurchased?.name ?: "",
                            currency = productPurchased?.getCurrency() ?: "",
                            value = productPurchased?.getPriceStr() ?: "",
                            placement = storeCondition,
                            paywallCode = paywallCode,
                            limitCode = limitPlacement,
                        )
                    }
                }
            }

            // Placeholder text until products load; the query callback sets it again from the same
            // config.
            tvContinue.text = paywallCountDownConfig?.paywallCountDownContent?.purchaseButton ?: getString(R.string.text_continue)

            paywallItem?.benefits?.let {
                // Each benefit becomes a white row with a tick icon at its start, appended to
                // linearBenefit in config order.
                for (value in it) {
                    val textView = View.inflate(requireContext(), R.layout.item_paywall_benefit, null) as? TextView
                    textView?.setTextColor(requireContext().getColor(R.color.colorWhite))
                    textView?.text = value
                    textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tick, 0, 0, 0)
                    linearBenefit.addView(textView)
                }
            }

            // The first lambda runs once billing is ready and loads the products; the second
            // receives each purchase update.
            BillingHelper.getInstance()?.initBilling(
                requireActivity(),
                {
                    BillingHelper.getInstance()?.queryAllProducts { listProductDetails ->
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            // This block runs again every time the view returns to STARTED, which
                            // is why it clears products and cancels the old timer before
                            // rebuilding them.
                            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                products.clear()
                                // Despite its name, this is the first ProductConfig; only its
                                // productId is used for matching, and its parameter is used for
                                // the terms.
                                val productIds = paywallItem?.products?.firstOrNull()
                                products.addAll(listProductDetails.filter { it.productId == productIds?.productId })
                                productPurchased = products.firstOrNull { it.productId == productIds?.productId }

                                // Enabled even when no product matched; in that case Continue only
                                // tracks and launches nothing.
                                binding.btnContinue.isEnabled = true

                                val titleSale = RemoteConfigManager.getInstance()?.paywallCountDownConfig?.paywallCountDownContent
                                val pricingPhases =
                                    productPurchased?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: listOf()
                                val transitionPricePhase = pricingPhases.firstOrNull()?.formattedPrice.orEmpty()
                                val realPricePhase = pricingPhases.lastOrNull()?.formattedPrice.orEmpty()

                                val headline = titleSale?.headline.orEmpty()
                                // With sub "Only ", the result is "Only $0.99 $4.99"; the regular
                                // price is then struck through by the next steps.
                                val description = "${titleSale?.sub}$transitionPricePhase $realPricePhase"
                                val purchaseButton = titleSale?.purchaseButton ?: getString(R.string.text_continue)
                                tvTitleSale.text = headline
                                tvDescription.text = description
                                tvDescription.setStrikethroughSubtext(realPricePhase)
                                tvContinue.text = purchaseButton

                                val showOfferDiscount =
                                    RemoteConfigManager.getInstance()?.paywallCountDownConfig?.showOfferDiscount ?: 1

                                viewLifecycleOwner.lifecycleScope.launch {
                                    tvDescription.highlight(transitionPricePhase, R.color.colorBlueLightPrimary)
                                    // The config value is in seconds: the default 1 waits 1000 ms,
                                    // and 3 waits 3000 ms, before the close button appears.
                                    delay(showOfferDiscount * 1000L)
                                    binding.imgClose.makeViewVisible()
                                }

                                val subPrice = buildString {
                                    // One formatted line is added per subscription in products,
                                    // which holds at most the matching product; the config
                                    // parameter fills two slots of the format.
                                    products.filter { it.productType == BillingClient.ProductType.SUBS }.forEach {
                                        append(
                                            getString(
                                                R.string.subscription_format,
                                                productIds?.parameter,
                                                it.getPriceStr(),
                                                productIds?.parameter,
                                            ),
                                        )
                                    }
                                }
                                val inAppPrice = buildString {
                                    // Only the first one-time product is listed; with none,
                                    // inAppPrice stays empty.
                                    products.firstOrNull { it.productType == BillingClient.ProductType.INAPP }?.let {
                                        append(getString(R.string.in_app_format, it.getPriceStr()))
                                    }
                                }
                                // Either part may be an empty string when no product of that type
                                // matched.
                                val termString = getString(R.string.payment_term_format, subPrice, inAppPrice)
                                binding.tvTerms.text = termString

                                // The timer gets the remaining time from the view model and this
                                // fragment as its host.
                                val countDownTimeMillis = paywallViewModel.getRemainingCountdownTime()
                                try {
                                    countDownTimer?.cancel()
                                    countDownTimer = OTPFragmentTimer(countDownTimeMillis, this@PaywallCountDownFragment, 2)
                                    countDownTimer?.start()
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                },
                { purchase ->
                    if (purchase.products.isNotEmpty()) {
                        // Captured now, so the later steps use the product chosen when the
                        // purchase arrived.
                        val productResponse = productPurchased
                        // The purchase is marked as done, in both the manager and the live data,
                        // before the receipt is verified.
                        PaywallManager.getInstance()?.isPurchased = true
                        (PaywallStatusLiveData.getInstance() as PaywallStatusLiveData).value = true
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Product name, id, trial flag and type come from the remote config
                            // entry that matches the bought product id.
                            val currentProductConfig = productsConfig?.firstOrNull { it.productId == productPurchased?.productId }
                            val productName = currentProductConfig?.name.orEmpty()
                            val productId = currentProductConfig?.productId.orEmpty()
                            val price = productPurchased.getPriceStr()
                            val currency = productPurchased?.getCurrency() ?: ""
                            val paywallActivity = activity as? PaywallActivity
                            if (paywallActivity != null) {
                                paywallActivity.trackInAppPurchase(
                                    2,
                                    productId = productId,
                                    productName = productName,
                                    price = price ?: "",
                                    currency = currency,
                                    placement = storeCondition,
                                    isTrial = currentProductConfig?.isTrial ?: false,
                                    type = currentProductConfig?.type ?: BillingClient.ProductType.SUBS,
                                    parameter = currentProductConfig?.parameter ?: "",
                                    limitCode = limitPlacement,
                                )
                            }
                            delay(1000L)
                            // After the one-second pause, verification runs only if the coroutine
                            // is still active and the view still exists.
                            if (isActive && view != null) {
                                if (productResponse != null) {
                                    // Only a config type of SUBS gives a request with
                                    // subscriptionId; any other or missing type puts the id in
                                    // productId.
                                    val productType = productsConfig?.firstOrNull { it.productId == productResponse.productId }?.type
                                    val isSubscription =
                                        productType == BillingClient.ProductType.SUBS
                                    val receiptRequest = if (isSubscription) {
                                        ReceiptRequest(
                                            packageName = purchase.packageName,
                                            subscriptionId = productResponse.productId,
                                            purchaseToken = purchase.purchaseToken,
                                        )
                                    } else {
                                        ReceiptRequest(
                                            packageName = purchase.packageName,
                                            productId = productResponse.productId,
                                            purchaseToken = purchase.purchaseToken,
                                        )
                                    }
                                    // On success, products are queried again to track the
                                    // completed checkout. The user type is set to trial or premium
                                    // from the receipt, and the activity finishes with an OK
                                    // result.
                                    paywallViewModel.verifyReceipt(productType ?: BillingClient.ProductType.SUBS, receiptRequest)
                                        .onSuccess { response ->
                                            response.data?.let { receiptData ->
                                                BillingHelper.getInstance()?.queryAllProducts { products ->
                                                    handleReceiptData(receiptData, products)
                                                }
                                            }
                                            if (response.data?.isFreeTrial == true) {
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
                    }
                    // Runs for every purchase callback, even one listing no products, and right
                    // away rather than after verification.
                    paywallViewModel.localRepository.setReferralUnlockTime(null)
                },
            )
        }
    }

    private fun handleReceiptData(data: ReceiptInfo, listProductDetails: List<ProductDetails>) {
        // A receipt whose product id matches none of the queried details tracks nothing.
        val productBought = listProductDetails.firstOrNull { it.productId == data.productId }
        if (productBought != null) {
            paywallViewModel.trackCheckoutCompleted(data, productBought, storeCondition)
        }
    }

    fun handleClosePaywall() {
        // Used by both the close button and the no-internet dialog: the activity finishes with a
        // canceled result and the top-to-bottom exit animation.
        activity?.setResultCanceled { }
        activity?.finish()
        activity?.animationCloseTopToBottom()
    }
}
