package com.lanvirix.android.hiddencamera.ui.rating

import android.os.Looper
import android.view.View
import android.content.Context
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.web.WebActivity
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    @Test
    fun rateUsResultReachesCaller() {
        // Remote config is fetched and the looper drained before the activity is built, so the
        // screen starts with activated values.
        RemoteConfigManager.getInstance()!!.fetchAndActivate {}
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        var dismissed = false

        activity.showRating(true) { dismissed = true }
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up by its class name as the fragment tag.
        val dialog = activity.supportFragmentManager
            .findFragmentByTag(RateDialogFragment::class.java.name) as RateDialogFragment
        dialog.requireView().findViewById<View>(R.id.btnRateUs).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dismissed)
        val prefs = activity.getSharedPreferences("com.lanvirix.android.hiddencamera_preferences", Context.MODE_PRIVATE)
        // The default is true, so reading false shows the flag was written as false by the rate
        // action.
        assertFalse(prefs.getBoolean("KEY_SHOW_RATING", true))
    }
}
