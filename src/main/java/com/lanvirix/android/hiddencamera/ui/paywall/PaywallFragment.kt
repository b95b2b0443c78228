/*
 * Shows a purchase screen whose products, list layout, close-button delay and optional user
 * reviews come from the remote configuration's active paywall entry. onViewCreated does all setup
 * in a fixed order. It bumps two view counters in shared preferences, resolves the paywall entry
 * and its sorted product configs, and launches coroutines for the close delay, remote content and
 * review sliding. It then builds the product list and review pager, wires clicks and starts
 * billing last. Billing results come back through onBillingSetupFinished and onPurchasesUpdated,
 * which hand off to helper classes that receive this fragment.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.PaywallContent
import com.lanvirix.android.hiddencamera.data.models.PaywallItem
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.data.models.UserReview
import com.lanvirix.android.hiddencamera.data.models.UserReviewConfig
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.dp
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaywallFragment : Hilt_OTPFragment(17) {
    val binding by viewBinding(::bindPaywallFragment)
    override val viewModel by viewModels<PaywallViewModel>()

    var paywallItem: PaywallItem? = null
    var productsConfig: List<ProductConfig>? = null
    /**
     * Set by eventItemPaywallClicked to the product at the tapped position.
     */
    var productPurchased: ProductDetails? = null
    var storeCondition = ""
    val reviews: ArrayList<UserReview> = arrayListOf()
    /**
     * Filled from billing results; eventItemPaywallClicked and handleTextForPurchaseButton treat a
     * clicked position as an index into this list.
     */
    val products: ArrayList<ProductDetails> = arrayListOf()
    var limitPlacement: String? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; work launched
     * here runs on the IO dispatcher.
     */
    val defaultScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.applySystemWindowInsetsMargin()

        // A missing argument gives an empty string, while a missing limit_placement stays null.
        storeCondition = arguments?.getString("store_condition") ?: ""
        limitPlacement = arguments?.getString("limit_placement")

        // Counts every view creation, so recreating the view also counts; an absent key reads as 0
        // and is stored as 1. commit = true writes synchronously before setup continues.
        val paywallConfigPreference = viewModel.localRepository.sharedPreferences
        val paywallViewAmount = paywallConfigPreference.getInt("paywall_view_amount", 0)
        paywallConfigPreference.edit(commit = true) { putInt("paywall_view_amount", paywallViewAmount + 1) }

        // toString on a null value yields the text "null", so the lookups below find an entry only
        // if the items map has that key.
        val activePaywall = RemoteConfigManager.getInstance()?.paywallConfig?.activePaywall.toString()

        paywallItem = RemoteConfigManager.getInstance()?.paywallConfig?.items?.get(activePaywall)

        // Selected products come first
        productsConfig =
            RemoteConfigManager.getInstance()?.paywallConfig?.items?.get(activePaywall)?.products
                ?.sortedWith { p0, p1 ->
                    when {
                        // Stable sort by isShowFirst only, so products keep their remote-config
                        // order within each group; e.g. [A, B*, C, D*] becomes [B*, D*, A, C].
                        p0.isShowFirst == p1.isShowFirst -> {
                            0
                        }
                        p0.isShowFirst -> {
                            -1
                        }
                        else -> {
                            1
                        }
                    }
                }

        // lifecycleScope is tied to the fragment's lifecycle, so these coroutines are cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            // The close button stays hidden until the configured delay (in seconds) passes.
            handleShowViewClose(paywallItem?.content?.delayTimeShowCloseButton ?: 1)
        }

        // Remote content is drawn only when remoteConfig exists and has a paywallConfig; otherwise
        // the screen keeps its layout defaults.
        remoteConfig?.run {
            if (this@run.paywallConfig != null) {
                lifecycleScope.launch {
                    displayViewFromRemoteConfig()
                }
            }
        }

        binding.progressView.makeViewVisible()

        // OR-ing in the underline flag keeps the text's existing paint flags.
        binding.tvRestorePurchase.paintFlags = binding.tvRestorePurchase.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // A second counter, separate from paywall_view_amount, with the same read-then-increment
        // pattern.
        val countShowPaywallNormalPreference = viewModel.localRepository.sharedPreferences
        val countShowPaywall = countShowPaywallNormalPreference.getInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", 0)
        countShowPaywallNormalPreference.edit(commit = true) {
            putInt("KEY_COUNT_SHOW_PAYWALL_NORMAL", countShowPaywall + 1)
        }

        // A missing or unreadable flag counts as false, which leaves reviews empty and starts no
        // sliding.
        val needShowUserReview = remoteConfig?.read(ConfigParam.IS_SHOW_USER_REVIEW_CONFIG, Boolean::class.java) ?: false
        reviews.run {
            if (needShowUserReview) {
                val reviewConfig = remoteConfig?.read(ConfigParam.USER_REVIEW_CONFIG, UserReviewConfig::class.java)
                // Reviews are added synchronously here, before the pager adapter and
                // offscreenPageLimit below read the list; orEmpty turns a missing config or review
                // list into nothing added.
                addAll(reviewConfig?.reviews.orEmpty())
                lifecycleScope.launch {
                    slideUserReviews()
                }
            }
        }

        // Any layout value other than the vertical one, including a missing content block, selects
        // the horizontal adapter.
        val isVertical = paywallItem?.content?.paywallLayout == PaywallContent.VERTICAL.paywallLayout
        binding.recyclerViewPaywall.run {
            adapter = if (isVertical) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                val adapter = PaywallAdapter(products, productsConfig)
                adapter.apply {
                    onItemClicked = ::eventItemPaywallClicked
                }
                adapter
            } else {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                val adapter = PaywallHorizontalAdapter(products, productsConfig)
                adapter.apply {
                    onItemClicked = ::eventItemPaywallClicked
                }
                adapter
            }
        }

        val revAdapter = PaywallReviewViewPagerAdapter(reviews, childFragmentManager)
        binding.viewPagerReviews.adapter = revAdapter
        // Equal to the review count so every review page stays created; for example, 5 reviews
        // give a limit of 5.
        binding.viewPagerReviews.offscreenPageLimit = reviews.size
        binding.viewPagerReviews.pageMargin = 12f.dp.toInt()

        // Close, continue and restore go through the rapid-action wrapper, while both terms views
        // use a plain click listener.
        binding.imgClose.onClickedWithAvoidRapidAction { PaywallFragmentLambda1(this, 2).invoke(it) }

        binding.btnContinue.onClickedWithAvoidRapidAction { PaywallFragmentLambda1(this, 3).invoke(it) }

        binding.tvTermAndPrivacy.setOnClickListener(PaywallClickListener(this, 0))

        binding.viewTermAndPrivacy.setOnClickListener(PaywallClickListener(this, 1))

        binding.tvRestorePurchase.onClickedWithAvoidRapidAction { PaywallFragmentLambda1(this, 4).invoke(it) }

        // Set before initBilling so a failure of any purchase started on this screen is tracked.
        BillingHelper.getInstance()?.onPurchaseFailed = {
            PaywallFragmentLambda0(this, 2).invoke()
        }

        // Products are queried once billing is set up (Lambda0 case 0) and come back through
        // onBillingSetupFinished; a purchase comes back through Lambda1 case 0.
        BillingHelper.getInstance()?.initBilling(
            requireActivity(),
            PaywallFragmentLambda0(this, 0),
            PaywallFragmentLambda1(this, 0)
        )
    }

    /**
     * The cast is unchecked because of generic erasure, so the list must hold only ProductDetails;
     * a wrong element type would fail later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun onBillingSetupFinished(productDetailsList: List<*>) {
        PaywallFragmentBillingSetupFinished(this, productDetailsList as MutableList<ProductDetails>).updateProducts()
    }

    /**
     * Suspends while the purchase helper handles the purchase paired with its product.
     */
    suspend fun onPurchasesUpdated(product: ProductDetails, purchase: Purchase) {
        PaywallFragmentPurchasesUpdated(this, product, purchase).handlePurchase()
    }

    // After the receipt is verified: the rating dialog when due, then the paywall closes with OK.
    fun onHandledVerifyPurchaseSuccess() {
        PaywallFragmentLambda0(this, 3).invoke()
    }

    fun onShowThankYouPopup() {
        PaywallFragmentLambda0(this, 4).invoke()
    }

    suspend fun displayViewFromRemoteConfig() = handleDisplayViewFromRemoteConfig()

    suspend fun slideUserReviews() = handleSlideUserReview()

    /**
     * Throws for a position outside products, so callers must pass a valid index. It falls back to
     * the default continue text when no config matches the product or the match has no button
     * text.
     */
    fun handleTextForPurchaseButton(position: Int) {
        val productConfig = productsConfig?.find { it.productId == products[position].productId }
        binding.btnContinue.text = productConfig?.purchaseButtonText ?: getString(R.string.text_continue)
    }

    /**
     * Runs for item clicks from either adapter.
     */
    private fun eventItemPaywallClicked(position: Int) {
        // Only a position that exists updates the selection and button text.
        products.getOrNull(position)?.let {
            productPurchased = it
            handleTextForPurchaseButton(position)
            // Rebinds all rows after the selection changes.
            binding.recyclerViewPaywall.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val PAYWALL_RESULT = "paywall_result"
        const val STATUS = "status"
        const val IS_REWARD = "is_reward"
    }
}
