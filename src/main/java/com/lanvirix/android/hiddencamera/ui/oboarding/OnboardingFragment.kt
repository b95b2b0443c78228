/*
 * Shows one onboarding page and fills it from the item at the page index in the Default onboarding
 * type's list. It sets the title and, when present, the description and the Lottie animation. The
 * first page keeps the base layout with view2 shown. Every later page resizes the animation, loads
 * a blurred background image and swaps the visibility of view1 and view2. All of this runs from
 * onViewCreated, because the binding is only usable once the view exists.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.OnBoardingType
import com.lanvirix.android.hiddencamera.databinding.FragmentOnboardingBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.BlurTransformation
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible

@AndroidEntryPoint
class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding) {

    /**
     * Returning null gives the base class no view model for this page.
     */
    override val viewModel: BaseViewModel? = null
    private val binding: FragmentOnboardingBinding by viewBinding(FragmentOnboardingBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onboardingPage()
    }

    private fun FragmentOnboardingBinding.onboardingPage() {
        val position = arguments?.getInt("position") ?: 0

        val onBoardingType = OnBoardingType(OnBoardingType.Default.code)
        val onboardingItem = onBoardingType.items[position]
        tvTitle.setText(getString(onboardingItem.titleRes))

        onboardingItem.descriptionRes?.let { res ->
            tvDescription.setText(getString(res))
        }

        onboardingItem.lottieRes?.let {
            lottieAnimationView.setAnimation(it)
        }

        // The first page keeps its layout; later pages enlarge the animation and show a blurred background.
        if (position == 0) {
            view1.makeViewGone()
            view2.makeViewVisible()
        } else {
            // Cloning viewRoot copies all of its current constraints, so only the animation's
            // height changes, to 75% of the parent, when the set is applied back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewRoot)
            constraintSet.constrainPercentHeight(lottieAnimationView.id, 0.75f)
            constraintSet.applyTo(viewRoot)
            // Glide uses this fragment's lifecycle for the request, caches the image on disk and
            // blurs the bitmap before showing it.
            Glide.with(this@OnboardingFragment).load(R.drawable.bg_onboarding)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(BlurTransformation()))
                .into(imgOnboarding)

            view1.makeViewVisible()
            view2.makeViewGone()
        }
    }

    companion object
}
