/*
 * Inflates a single review card, sets its width from the screen width in onCreateView, then fills
 * the reviewer and review text in onViewCreated from a UserReview parcelable passed under the
 * "user_review" argument key. The binding is created before any text is set, so the two lifecycle
 * steps must keep that order.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.getWidthScreen
import com.lanvirix.android.hiddencamera.data.models.UserReview
import com.lanvirix.android.hiddencamera.databinding.ItemUserReviewBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

/**
 * Shows one user review card; it has no view model, so viewModel is null.
 */
class ItemReviewFragment : BaseFragment(R.layout.item_user_review) {

    lateinit var binding: ItemUserReviewBinding

    override val viewModel: BaseViewModel?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here because onViewCreated reads it; the lateinit field would
        // throw if it were touched before this runs.
        binding = ItemUserReviewBinding.bind(
           inflater.inflate(R.layout.item_user_review, container, false)
        )

        // Screen width minus the default horizontal margin on both sides
        val widthScreen = getWidthScreen(binding.root.context)
            .minus(
            binding .root.context.resources
                .getDimension(R.dimen.margin_horizontal_default).times(2))
        // Both values are in pixels; for example, a 1080 px screen with a 24 px margin gives a
        // card 1080 - 48 = 1032 px wide.
        binding.root.layoutParams.width = widthScreen.toInt()
        binding.root.requestLayout()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed lookup; older versions use the untyped call with a safe
        // cast, so a missing or mismatched argument yields null either way.
        val userReview = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("user_review", UserReview::class.java)
        } else {
            arguments?.getParcelable("user_review") as? UserReview
        }

        // When no review was passed, both views get null text and show as empty.
        binding.tvReviewer.text = userReview?.reviewer
        binding.tvReview.text = userReview?.reviewContent
    }
}
