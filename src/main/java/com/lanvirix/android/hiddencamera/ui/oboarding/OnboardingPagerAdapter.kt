/*
 * Supplies the onboarding pages to a pager. The page count is the size of the item list for the
 * given code. Code1 pages use Onboarding1Fragment with the key "onboarding_position"; every other
 * code uses OnboardingFragment with "position". Each key must match what its fragment reads.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanvirix.android.hiddencamera.data.models.OnBoardingType

class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    private val onboardingCode: Int
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return OnBoardingType(onboardingCode).items.size
    }

    override fun getItem(position: Int): Fragment {
        // The type is rebuilt from the code and compared by equality on each call.
        return if (OnBoardingType(onboardingCode) == OnBoardingType.Code1) {
            Onboarding1Fragment().apply {
                val bundle = Bundle()
                bundle.putInt("onboarding_position", position)
                arguments = bundle
            }
        } else {
            OnboardingFragment().apply {
                val bundle = Bundle()
                bundle.putInt("position", position)
                arguments = bundle
            }
        }
    }
}
