/*
 * Shows one onboarding page: takes a position from the fragment arguments, picks that item from
 * the Code1 onboarding list, and fills the title and content image from it.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding

import android.os.Bundle
import android.view.View
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.OnBoardingType
import com.lanvirix.android.hiddencamera.databinding.FragmentOnboarding1Binding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel

class Onboarding1Fragment: Hilt_OTPFragment(12) {
    private val binding by viewBinding(FragmentOnboarding1Binding::bind)
    override val viewModel: BaseViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, the first item (index 0) is shown, and the
        // index is not range-checked here.
        val id = arguments?.getInt("onboarding_position")?: 0
        val model = OnBoardingType(OnBoardingType.Code1.code).items[id]
        binding.tvTitle.text = getString(model.titleRes)

        model.bgOnboardingRes?.let {
            binding.imgContent.setImageResource(it)
        }?: kotlin.run {
            binding.imgContent.setImageResource(R.drawable.bg_onboarding_1_1)
        }
    }

    companion object
}
