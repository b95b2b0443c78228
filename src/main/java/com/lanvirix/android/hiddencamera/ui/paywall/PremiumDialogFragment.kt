/*
 * Shows a premium offer dialog where the user can either buy a weekly product or watch an ad, and
 * reports success to its host as a fragment result. onCreateView must run first, because it builds
 * the binding that onViewCreated reads. Once billing is set up, the product list is queried, the
 * first product whose id ends in "week" is kept, and its price is written into the dialog. A
 * completed purchase, or a finished reward or interstitial ad, puts RESULT_OK under the key
 * "request_premium" and dismisses the dialog.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.getPriceStr
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.data.tracking.ads.AdsEvent
import com.lanvirix.android.hiddencamera.databinding.ItemAdjustBinding
import com.lanvirix.android.hiddencamera.ui.ads.InterstitialAds
import com.lanvirix.android.hiddencamera.ui.ads.RewardAds
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PremiumDialogFragment : Hilt_PremiumDialogFragment() {
    private val viewModel by viewModels<PaywallViewModel>()
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdjustBinding
    /**
     * Stays null until the product query finds a match, and the purchase button does nothing while
     * it is null.
     */
    var product: ProductDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.fragment_dialog_permium,
            container,
            false
        )
        // Every required view must be present; the first missing id is reported
        var missingId = R.id.btnUpgrade
        // Each failed lookup leaves run early with missingId still holding the id that failed, so
        // the exception below names it. For example, a missing tvTitle makes missingId equal
        // R.id.tvTitle. If every view is found, the function returns root from inside the block
        // and never reaches the throw.
        run {
            val btnUpgrade =
                ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = R.id.btnWatchAds
            val btnWatchAds =
                ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = R.id.imgClose
            val imgClose =
                ViewBindings.findChildViewById<AppCompatImageButton>(view, missingId) ?: return@run
            missingId = R.id.imgUpSale
            // The result is discarded; this lookup only enforces that the view exists.
            ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@run
            missingId = R.id.tvProductPrice
            val tvProductPrice =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvTitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvUpgrade
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvWatchAds
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = ItemAdjustBinding(root, btnUpgrade, btnWatchAds, imgClose, tvProductPrice, 2)
            return root
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If getInstance returns null, the whole billing setup is skipped and no price is ever
        // shown.
        BillingHelper.getInstance()?.run {
            initBilling(requireActivity(), {
                BillingHelper.getInstance()?.queryAllProducts { products ->
                    product = products.firstOrNull { it.productId.endsWith("week") }
                    // Moves to the Main dispatcher so the TextView is updated on the main thread,
                    // whatever thread runs the query callback.
                    lifecycleScope.launch(Dispatchers.Main) {
                        (binding.tvAdjust as TextView).text =
                            getString(R.string.premium_price_dialog, product.getPriceStr())
                    }
                }
            }, { purchase ->
                PaywallManager.getInstance()?.isPurchased = true
                val bundle = Bundle().apply {
                    putInt("result", Activity.RESULT_OK)
                }
                // The result is set before dismiss so the host's listener receives it while this
                // fragment is still attached.
                setFragmentResult("request_premium", bundle)
                dismiss()
                viewModel.localRepository.setReferralUnlockTime(null)
            })
        }

        (binding.imgIconPremium as AppCompatImageButton).onClickedWithAvoidRapidAction {
            // Closing sets no fragment result, so the host gets nothing under "request_premium".
            dismiss()
        }

        (binding.imgIconAdjust as AppCompatButton).onClickedWithAvoidRapidAction {
            product?.let {
                // Opens the billing flow only for the product picked in onViewCreated.
                BillingHelper.getInstance()?.launchBilling(requireActivity(), it)
            }
        }

        (binding.imgRecord as AppCompatButton).onClickedWithAvoidRapidAction {
            // Only an adFlow value of exactly 1 uses a reward ad. Any other value, or a null
            // manager or config, makes the comparison false and falls through to the interstitial
            // path.
            if (RemoteConfigManager.getInstance()?.adFlow?.adFlow == 1) {
                viewModel.adsTrackingService.trackEvent(AdsEvent.AD_REWARD_CLICK, emptyMap())
                // The impression event and the result are both sent from the completion callback,
                // so neither happens if no ad is shown.
                RewardAds.getInstance(requireActivity())?.showAdIfAvailable(requireActivity()) {
                    viewModel.adsTrackingService.trackEvent(AdsEvent.AD_REWARD_IMPRESSION, emptyMap())
                    val bundle = Bundle().apply {
                        putInt("result", Activity.RESULT_OK)
                    }
                    setFragmentResult("request_premium", bundle)
                    dismiss()
                }
            } else {
                InterstitialAds.getInstance(requireActivity())?.showAds(requireActivity(), "") {
                    val bundle = Bundle().apply {
                        putInt("result", Activity.RESULT_OK)
                    }
                    setFragmentResult("request_premium", bundle)
                    dismiss()
                }
            }
        }
    }
}
