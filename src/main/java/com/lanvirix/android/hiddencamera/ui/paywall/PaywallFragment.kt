package com.lanvirix.android.hiddencamera.ui.paywall

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.PaywallContent
import com.lanvirix.android.hiddencamera.data.models.PaywallItem
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.data.models.UserReview
import com.lanvirix.android.hiddencamera.data.models.UserReviewConfig
import com.lanvirix.android.hiddencamera.databinding.FragmentPaywallBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaywallFragment : Hilt_OTPFragment(17) {
    private val binding by viewBinding(FragmentPaywallBinding::bind)
    override val viewModel by viewModels<PaywallViewModel>()

    private var paywallItem: PaywallItem? = null
    private var productsConfig: List<ProductConfig>? = null
    private var productPurchased: ProductDetails? = null
    private var storeCondition = ""
    private val reviews: ArrayList<UserReview> = arrayListOf()
    private val products: ArrayList<ProductDetails> = arrayListOf()
    private var limitPlacement: String? = null

    private val defaultScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.applySystemWindowInsetsMargin()

        storeCondition = arguments?.getString("store_condition") ?: ""
        limitPlacement = arguments?.getString("limit_placement")

        val paywallConfigPreference = viewModel.localRepository.paywallConfigPrefs
        val paywallViewAmount = paywallConfigPreference.getInt("paywall_view_amount", 0)
        // Counts every view of this fragment, commit = true writes synchronously so the new count
        // is on disk before the rest of setup runs.
        paywallConfigPreference.edit(commit = true) { putInt("paywall_view_amount", paywallViewAmount + 1) }

        // toString() turns a missing config into the text "null", which then just misses in the
        // items lookup and leaves paywallItem null.
        val activePaywall = RemoteConfigManager.getInstance()?.paywallConfig?.activePaywall.toString()

        paywallItem = RemoteConfigManager.getInstance()?.paywallConfig?.items?.get(activePaywall)

        // Selected products come first
        productsConfig =
            RemoteConfigManager.getInstance()?.paywallConfig?.items?.get(activePaywall)?.products
                ?.sortedWith { p0, p1 ->
                    when {
                        // Stable sort by isSelected only, so products keep their remote-config
                        // order within each group; e.g. [A, B*, C, D*] becomes [B*, D*, A, C].
                        p0.isSelected == p1.isSelected -> {
                            0
                        }
                        p0.isSelected -> {
                            -1
                        }
                        else -> {
                            1
                        }
                    }
                }

        lifecycleScope.launch {
            // The close button stays hidden until the configured delay passes; with no config it
            // appears after 1 ms.
            delay((paywallItem?.content?.delayTimeShowCloseButton ?: 1).toLong())
            binding.imgClose.makeViewVisible()
        }

        remoteConfig?.run {
            if (this@run.paywallConfig != null) {
                lifecycleScope.launch {
                    displayViewFromRemoteConfig()
                }
            }
        }

        // The progress view is shown here and stays up until product details arrive through the
        // billing callbacks.
        binding.progressView.makeViewVisible()

        binding.tvRestorePurchase.paintFlags = binding.tvRestorePurchase.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val countShowPaywallNormalPreference = viewModel.localRepository.paywallConfigPrefs
        val countShowPaywall = countShowPaywallNormalPreference.getInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", 0)
        countShowPaywallNormalPreference.edit(commit = true) {
            putInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", countShowPaywall + 1)
        }

        val needShowUserReview = remoteConfig?.read(ConfigParam.IS_SHOW_USER_REVIEW_CONFIG, Boolean::class.java) ?: false
        // reviews is filled before the pager adapter below is built, so the adapter sees the
        // remote reviews when the flag is on and an empty list otherwise.
        reviews.run {
            if (needShowUserReview) {
                val reviewConfig = remoteConfig?.read(ConfigParam.USER_REVIEW_CONFIG, UserReviewConfig::class.java)
                addAll(reviewConfig?.reviews.orEmpty())
                lifecycleScope.launch {
                    slideUserReviews()
                }
            }
        }

        val isVertical = paywallItem?.content?.paywallLayout == PaywallContent.VERTICAL.paywallLayout
        binding.recyclerViewPaywall.run {
            // Any layout value other than VERTICAL, including a missing one, falls back to the
            // horizontal list.
            adapter = if (isVertical) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // products is passed by reference and is empty at this point; it is filled later
                // from the billing product details.
                val adapter = PaywallAdapter(products, productsConfig)
                adapter.apply {
                    onItemClicked = {
                        eventItemPaywallClicked(it)
                    }
                }
                adapter
            } else {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                val adapter = PaywallHorizontalAdapter(products, productsConfig)
                adapter.apply {
                    onItemClicked = {
                        eventItemPaywallClicked(it)
                    }
                }
                adapter
            }
        }

        val revAdapter = PaywallReviewViewPagerAdapter(reviews, childFragmentManager)
        binding.viewPagerReviews.adapter = revAdapter
        // Keeps every review page alive so sliding never recreates them; with no reviews the limit
        // is 0.
        binding.viewPagerReviews.offscreenPageLimit = reviews.size
        binding.viewPagerReviews.pageMargin = getDp(12f).toInt()

        binding.imgClose.onClickedWithAvoidRapidAction {
            val closePayWallConfig = viewModel.localRepository.paywallConfigPrefs
            // apply-style edit, so the flag is written asynchronously before leaving the screen.
            closePayWallConfig.edit { putBoolean(KEY_CLOSE_PAYWALL, true) }
            activity?.onBackPressed()
        }

        binding.btnContinue.onClickedWithAvoidRapidAction {
            // Does nothing when currentProductId is out of range, for example before products have
            // loaded, but the click is still logged with an empty product_id.
            products.getOrNull(currentProductId)?.let {
                productPurchased = products.getOrNull(currentProductId)
                BillingHelper.getInstance()?.startPurchase(requireActivity(), it)
            }
            logEventScreenWithOtherEvent(
                AnalyticsEvent.PAYWALL_CLICK_ITEM_PAYWALL,
                hashMapOf(
                    "product_id" to (products.getOrNull(currentProductId)?.productId ?: ""),
                    "screen" to AnalyticsEvent.PAYWALL_SCREEN
                )
            )
        }


        val termOfUse = getString(R.string.terms)
        val privacyOfUse = getString(R.string.privacy)

        // Each sub-text of the same TextView gets its own click target, so terms and privacy open
        // separate pages.
        binding.tvTermAndPrivacy.onClickedSubText(
            subText = termOfUse
        ) {
            linkTermUse()
        }

        binding.tvTermAndPrivacy.onClickedSubText(
            subText = privacyOfUse
        ) {
            linkPrivacyUse()
        }
        binding.tvRestorePurchase.apply {
            onClickedWithAvoidRapidAction {
                val nonConsumablePurchaseIds =
                    paywallItem?.products?.map { p -> p.productId }?.filter { !it.contains("daily") }.orEmpty()
                val subsPurchaseIds = paywallItem?.products?.map { p -> p.productId }?.filter { it.contains("daily") }.orEmpty()
                BillingHelper.getInstance()?.getPurchased(
                    nonConsumablePurchaseIds,
                    subsPurchaseIds,
                    onExitRestore = {
                        companionFB.logEvent(AnalyticsEvent.PAYWALL_EXIT_RESTORE, expection = hashMapOf(REASON to it))
                    },
                    onPurchaseSuccess = { purchaseState ->
                        if (purchaseState.productList.isNotEmpty()) {
                            recoverPackAfterPaying(purchaseState)
                            logEventWithOtherEvent(AnalyticsEvent.PAYWALL_WITH_RESTORE_PURCHASE_SUCCESSFUL,
                                hashMapOf(
                                    ORIGIN_TYPE to STORE,
                                    PRODUCT_PRICE to (products.getOrNull(currentProductId)?.getPrice ?: ""),
                                    ORIGIN_AMOUNT to (products.getOrNull(currentProductId)?.getPrice ?: "")
                                ))
                        } else {
                            requireContext().showErrorRestorePurchaseDialog {}
                        }
                    },
                    onPurchaseFailed = {}
                )
            }
        }

        // Set before initBilling so failures from any purchase started on this screen reach these
        // handlers; a user cancel is handled apart from other failure codes.
        BillingHelper.getInstance()?.onPurchaseFailed = { code ->
            when (code) {
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    handleUserCancel()
                }
                else -> {
                    handleUserPurchasePurchaseFailed()
                }
            }
        }

        // Product details come back through onProductDetails, which is where products and the
        // adapters get their data.
        BillingHelper.getInstance()?.initBilling(
            activity = requireActivity(),
            onProductDetails = {
                handleSuccessfulUserBillingConfig(it)
            },
            onClosePaywall = {
                logEvent(AnalyticsEvent.PAYWALL_DISCOUNT_SKIP)
                activity?.onBackPressed()
            }
        )
    }

    fun handleTextForPurchaseButton(position: Int) {
        // Indexes products directly, so position must be valid; callers check it with getOrNull
        // first.
        val productConfig = productsConfig?.find { it.productId == products[position].productId }
        binding.btnContinue.text = productConfig?.purchaseButtonText ?: getString(R.string.text_continue)
    }

    private fun eventItemPaywallClicked(position: Int) {
        val paywallEvent = HashMap<String, Any?>()
        paywallEvent[PRODUCT_ID] = products.getOrNull(position)?.productId
        logEventScreenWithEvent(AnalyticsEvent.PAYWALL_CLICK_ITEM_PAYWALL, paywallEvent)

        // Only a position that exists updates the selection and button text, while the click is
        // logged either way.
        products.getOrNull(position)?.let {
            saveCurrentProductInfo(position)
            handleTextForPurchaseButton(position)
        }
    }
}
