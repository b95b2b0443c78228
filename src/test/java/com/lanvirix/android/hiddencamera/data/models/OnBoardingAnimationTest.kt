package com.lanvirix.android.hiddencamera.data.models

import android.app.Application
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingAnimationTest {

    @Test
    fun everyDefaultPageHasAnAnimationLottieCanRead() {
        // Every default onboarding page must name a raw animation; the !! fails the test for a
        // page without one.
        val context = RuntimeEnvironment.getApplication()
        for (item in OnBoardingType.Default.items) {
            // A null exception means Lottie parsed the file.
            assertNull(LottieCompositionFactory.fromRawResSync(context, item.lottieRes!!).exception)
        }
    }
}
