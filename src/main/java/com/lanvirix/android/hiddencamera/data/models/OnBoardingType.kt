/*
 * Chooses between two fixed onboarding flows by integer code. invoke maps 1 to Code1 and any other
 * value to Default. Each flow supplies its three pages through items and a content string per page
 * through getOnboardingContentValue. Default pages have a description and a Lottie animation,
 * while Code1 pages have only a title and a background drawable.
 */
package com.lanvirix.android.hiddencamera.data.models

import com.lanvirix.android.hiddencamera.R

sealed class OnBoardingType(val code: Int) {
    data object Default : OnBoardingType(0)
    data object Code1 : OnBoardingType(1)

    val items: List<OnBoardingItem>
        get() = when (this) {
            Default -> itemsOnBoardingDefault
            Code1 -> itemsOnBoardingCode1
        }

    private val itemsOnBoardingDefault = listOf(
            OnBoardingItem(
                R.string.onboarding_0_1_title,
                R.string.onboarding_0_1_desc,
                lottieRes = com.lanvirix.android.hiddencamera.R.raw.onboarding_1
            ), OnBoardingItem(
                R.string.onboarding_0_2_title,
                R.string.onboarding_0_2_desc,
                lottieRes = com.lanvirix.android.hiddencamera.R.raw.onboarding_2
            ), OnBoardingItem(
                R.string.onboarding_0_3_title,
                R.string.onboarding_0_3_desc,
                lottieRes = com.lanvirix.android.hiddencamera.R.raw.onboarding_3
            )
        )

    private val itemsOnBoardingCode1 = listOf(
            OnBoardingItem(
                R.string.onboarding_1_1_title, bgOnboardingRes = com.lanvirix.android.hiddencamera.R.drawable.bg_onboarding_1_1
            ), OnBoardingItem(
                R.string.onboarding_1_2_title, bgOnboardingRes = com.lanvirix.android.hiddencamera.R.drawable.bg_onboarding_1_2
            ), OnBoardingItem(
                R.string.onboarding_1_3_title, bgOnboardingRes = com.lanvirix.android.hiddencamera.R.drawable.bg_onboarding_1_3
            )
        )

    /**
     * position is used directly as an index into the chosen ContentCode collection, so a position
     * outside its range throws instead of returning a value.
     */
    fun getOnboardingContentValue(position: Int) : String{
        return when(this){
            Default -> ContentCode.DEFAULT_CONTENT[position].value
            Code1 -> ContentCode.CODE1_CONTENT[position].value
        }
    }

    companion object{
        /**
         * Unknown codes such as 0 or 7 fall back to Default rather than failing.
         */
        operator fun invoke(code : Int) : OnBoardingType{
            return when(code){
                1 -> Code1
                else -> Default
            }
        }
    }

}
