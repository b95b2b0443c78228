package com.lanvirix.android.hiddencamera.ui.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceEmptyFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.scan.ScanNetworkActivity
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The free limit is 3 network scans a day (remote config); "Scan again" on an empty result is one.
@RunWith(RobolectricTestRunner::class)
class ScanLimitTest {
    private fun scanAgainAfter(scans: Int): ScanNetworkActivity {
        // The limit comes from remote config, so it is activated before the activity reads it.
        RemoteConfigManager.getInstance()!!.fetchAndActivate {}
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        // Seeds today's used scan count; commit() writes synchronously, so the activity sees it on
        // creation.
        app.getSharedPreferences("com.lanvirix.android.hiddencamera_preferences", Context.MODE_PRIVATE)
            .edit().putInt("KEY_LIMIT_SCAN_NETWORK", scans).commit()
        val intent = Intent(app, ScanNetworkActivity::class.java).putExtra("name_wifi", "Home")
        val activity = Robolectric.buildActivity(ScanNetworkActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.fragments.filterIsInstance<DeviceEmptyFragment>().single()
            .requireView().findViewById<View>(R.id.btnScanAgain).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aScanPastTheDailyLimitShowsTheLimitDialog() {
        // Three scans used equals the limit, so another scan shows the dialog and the activity
        // stays open.
        val activity = scanAgainAfter(3)
        val empty = activity.supportFragmentManager.fragments.filterIsInstance<DeviceEmptyFragment>().single()
        assertTrue(empty.childFragmentManager.fragments.single() is LimitScanDialogFragment)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aScanUnderTheLimitGoesBackToScanAgain() {
        // One scan used is under the limit. The activity finishes with RESULT_OK and is_scan_again
        // set for its caller.
        val activity = scanAgainAfter(1)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_scan_again", false))
    }
}
