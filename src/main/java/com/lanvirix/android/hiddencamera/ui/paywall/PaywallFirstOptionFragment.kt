/*
 * Shows a purchase paywall whose content, products and layout come from the remote paywall config.
 * onViewCreated reads the active paywall item, builds the benefit rows, starts a looping review
 * carousel, delays the close button and picks a vertical or horizontal product list. It then
 * starts billing, and products and purchases come back through PaywallFirstOptionFragmentLambda1
 * callbacks. A tap on a product row goes to eventItemPaywallClicked, which sets productSelected.
 * The purchase-failure handler reads productSelected together with storeCondition, paywallItem and
 * limitPlacement, so these fields carry state from setup and clicks into the billing callbacks.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.PaywallItem
import com.lanvirix.android.hiddencamera.data.models.PaywallContent
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.data.models.UserReview
import com.lanvirix.android.hiddencamera.data.models.UserReviewConfig
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.databinding.FragmentPaywallFirstOptionBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseTopToBottom
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.getCurrency
import com.lanvirix.android.hiddencamera.arch.extensions.dp
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStrByTotalUnit
import com.lanvirix.android.hiddencamera.arch.extensions.loadSrc
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PaywallFirstOptionFragment : Hilt_OTPFragment(16) {
    /**
     * Starts as the onboarding value, but onViewCreated always overwrites it with the
     * "store_condition" argument, or an empty string when that argument is missing.
     */
    var storeCondition: String = StoreCondition.ONBOARDING.value
    var paywallItem: PaywallItem? = null
    var productsConfig: List<ProductConfig>? = null
    /**
     * The same list instance is handed to both adapters and indexed by click position in
     * eventItemPaywallClicked, so its order must match the adapter rows.
     */
    val products: ArrayList<ProductDetails> = arrayListOf()
    /**
     * Stays null until a row is tapped, and the failure tracker then reports empty strings for its
     * id, name, currency and price.
     */
    var productSelected: ProductDetails? = null
    val reviews = arrayListOf<UserReview>()

    /**
     * Taken from the "limit_placement" argument and passed unchanged, even when null, to
     * checkout-failure tracking.
     */
    var limitPlacement: String? = null

    private val paywallViewModel by viewModels<PaywallViewModel>()

    override val viewModel: PaywallViewModel
        get() = paywallViewModel

    /**
     * Runs on the IO dispatcher under a SupervisorJob, so one failing child does not cancel its
     * siblings, and uncaught errors go to the inherited exceptionHandler.
     */
    val defaultScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    val binding by viewBinding(PaywallFirstOptionFragmentBindingFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paywallViewModel.paywallViewAmount()

        // Calling toString on a null value gives the text "null", so a missing config yields a key
        // that matches no item, and paywallItem and productsConfig both end up null.
        val activePaywall =
            RemoteConfigManager.getInstance()?.paywallConfig?.activePaywall.toString()

        paywallItem =
            RemoteConfigManager.getInstance()?.paywallConfig?.items?.get(activePaywall)

        productsConfig =
            RemoteConfigManager.getInstance()
                ?.paywallConfig?.items?.get(activePaywall)
                ?.products
        productsConfig?.sortedWith { o1, o2 ->
            return@sortedWith (o1.totalUnit ?: 0) - (o2.totalUnit ?: 0)
        }

        binding.imgClose.applySystemWindowInsetsMargin()

        // This replaces the onboarding default from the field initializer.
        storeCondition =
            arguments?.getString("store_condition").orEmpty()

        limitPlacement = arguments?.getString("limit_placement")

        // The boxed Boolean class is used so a missing value can come back as null, which then
        // defaults to false.
        val isShowReviewConfig =
            remoteConfig?.read(ConfigParam.IS_SHOW_USER_REVIEW_CONFIG, Boolean::class.javaObjectType)
                ?: false

        if (isShowReviewConfig) {
            reviews.addAll(
                remoteConfig?.read(ConfigParam.USER_REVIEW_CONFIG, UserReviewConfig::class.java)?.reviews
                    ?: emptyList()
            )
            // Every 5 seconds the pager moves to the next review and wraps at the end. With 3
            // reviews and item 2 showing, (2 + 1) % 3 = 0 returns to the first page. The loop runs
            // in lifecycleScope and stops when that scope is cancelled.
            lifecycleScope.launch {
                val reviewSize = reviews.size
                val maxAlpha = 1f
                val minAlpha = 0.5f

                while (isActive) {
                    binding.apply {
                        viewPagerReviews.apply {
                            // Posting defers the page change to the pager's message queue, so it
                            // runs on the main thread after any pending layout.
                            post {
                                if (!isActive) cancel()

                                val targetItem = (currentItem + 1) % reviewSize
                                setCurrentItem(targetItem, true)

                                // The pager fades to half opacity over 300 ms, then back to full
                                // over another 300 ms, after the page switch has been queued.
                                post {
                                    viewPagerReviews.animate().alpha(minAlpha)
                                        .setDuration(300)
                                        .withEndAction {
                                            viewPagerReviews.animate().alpha(maxAlpha).setDuration(300)
                                        }
                                }
                            }
                        }
                    }
                    delay(5000L)
                }
            }
        }

        paywallItem?.benefits?.forEachIndexed { index, benefit ->
            val textView = View.inflate(requireContext(), R.layout.item_paywall_benefit, null)
            // Indexes 1 to 3 get their own icons. Index 0 and any index from 4 upward get the
            // first icon, so a fifth benefit repeats it.
            val icon = when (index) {
                1 -> R.drawable.ic_paywall_benefit_2
                2 -> R.drawable.ic_paywall_benefit_3
                3 -> R.drawable.ic_paywall_benefit_4
                else -> R.drawable.ic_paywall_benefit_1
            }
            (textView as? TextView)?.apply {
                text = benefit
                setTextColor(requireContext().getColor(R.color.colorTextDefault))
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            }.also {
                binding.viewBenefits.addView(it)
            }

        }

        // The value is in seconds. A missing value gives 1, which delays the button by 1000 ms,
        // and a value of 3 gives 3000 ms.
        val delayTimeShowCloseButton = paywallItem?.content?.delayTimeShowCloseButton ?: 1

        lifecycleScope.launch {
            delay(delayTimeShowCloseButton * 1000L)
            binding.imgClose.isVisible = true
        }

        binding.lottieAnimation.loadSrc("animation_paywall.lottie")

        binding.viewPagerReviews.adapter = PaywallReviewViewPagerAdapter(
            items = reviews,
            fragmentManager = childFragmentManager,
        )

        // Setting the limit to the review count keeps every review page alive, so the carousel
        // never recreates pages while it cycles.
        binding.viewPagerReviews.offscreenPageLimit = reviews.size

        // 12 dp is converted to pixels, because the pager margin is set in pixels.
        binding.viewPagerReviews.pageMargin = 12f.dp.toInt()

        val layout = paywallItem?.content?.paywallLayout
        // Only an exact match with the vertical layout value selects the vertical list. A null or
        // any other value falls through to the horizontal adapter.
        val isVerticalLayout = layout == PaywallContent.VERTICAL.paywallLayout

        binding.recyclerViewPaywall.apply {
            adapter = if (isVerticalLayout) {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                PaywallAdapter(products, productsConfig).apply { onItemClicked = ::eventItemPaywallClicked }
            } else {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                PaywallHorizontalAdapter(products, productsConfig).apply { onItemClicked = ::eventItemPaywallClicked }
            }
        }

        binding.apply {
            // Close shows the interstitial, then the skip logic: the countdown offer or a
            // RESULT_CANCELED close, while the limited-continue path below reports OK.
            imgClose.onClickedWithAvoidRapidAction {
                PaywallFirstOptionFragmentLambda1(this@PaywallFirstOptionFragment, 3).invoke(it)
            }

            tvContinueWithLimited.onClickedWithAvoidRapidAction {
                // The result is set before finish() so the calling activity receives it, and the
                // exit animation is applied after finish.
                activity?.setResultOk()
                activity?.finish()
                activity?.animationCloseTopToBottom()
            }

            // Billing starts only once a product is selected.
            btnContinue.onClickedWithAvoidRapidAction {
                PaywallFirstOptionFragmentLambda1(this@PaywallFirstOptionFragment, 4).invoke(it)
            }
        }

        // The handler is assigned on the shared BillingHelper instance, which replaces any earlier
        // handler. It reads the fields when a failure happens, and paywallCode falls back to 0.
        BillingHelper.getInstance()?.onPurchaseFailed = {
            val paywallActivity = (activity as? PaywallActivity)
            paywallActivity?.trackIAPCheckoutFailed(productSelected?.productId.orEmpty(),
                productSelected?.name.orEmpty(), productSelected?.getCurrency().orEmpty(),
                productSelected?.getPriceStr().orEmpty(), storeCondition,
                paywallItem?.content?.paywallCode ?: 0, limitPlacement)
        }

        // Products come back through setupProducts (Lambda1 case 1) and a purchase through
        // PurchasesUpdatedAction (Lambda1 case 0).
        BillingHelper.getInstance()?.initBilling(
            requireActivity(),
            { BillingHelper.getInstance()?.queryAllProducts(PaywallFirstOptionFragmentLambda1(this, 1)) },
            PaywallFirstOptionFragmentLambda1(this, 0)
        )
    }

    /**
     * Forwards to setupProducts on the fragment it receives, not on this.
     */
    suspend fun onBillingSetupFinishedBlock(productDetailsList: List<ProductDetails>, fragment: PaywallFirstOptionFragment) {
        fragment.setupProducts(productDetailsList)
    }

    /**
     * Builds a PurchasesUpdatedAction and runs its invokeSuspend directly in the caller's
     * coroutine.
     */
    suspend fun onPurchasesUpdatedBlock(fragment: PaywallFirstOptionFragment, product: ProductDetails, purchase: Purchase) {
        PurchasesUpdatedAction(fragment, product, purchase).invokeSuspend()
    }

    /**
     * The position must be valid in products. The matching config is the first entry with the same
     * productId, and the button text falls back to text_continue when there is none. For the price
     * line, a config with totalUnit 12 passes 12f to getPriceStrByTotalUnit, while a missing
     * config or totalUnit passes 1f.
     */
    private fun eventItemPaywallClicked(position: Int) {
        productSelected = products[position]
        val config =
            productsConfig?.firstOrNull { it.productId == products[position].productId }
        binding.btnContinue.text = config?.purchaseButtonText ?: getString(R.string.text_continue)
        val configSelected =
            productsConfig?.firstOrNull { it.productId == productSelected?.productId }
        binding.tvYearItem.text =
            getString(
                R.string.paywall_item_first,
                productSelected?.getPriceStrByTotalUnit(
                    configSelected?.totalUnit?.toFloat() ?: 1f
                ),
                configSelected?.unitPerOneItem
            )
    }
}
