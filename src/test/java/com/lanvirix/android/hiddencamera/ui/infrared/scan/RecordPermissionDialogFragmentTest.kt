package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanvirix.android.hiddencamera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The sheet needs only the app's resources and a themed host, not the app's start.
@Config(application = Application::class)
class RecordPermissionDialogFragmentTest {

    @Test
    fun allowAsksForTheMicrophoneAndAnswersTheScreen() {
        // The theme is set before setup, because it must be in place before the sheet's views
        // inflate.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var answer: Bundle? = null
        // Registered before the sheet is shown. A listener tied to the host gets results only
        // while the host is started.
        host.supportFragmentManager.setFragmentResultListener(RecordPermissionDialogFragment.REQUEST_KEY, host) { _, result ->
            answer = result
        }
        RecordPermissionDialogFragment().show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = host.supportFragmentManager.fragments.filterIsInstance<RecordPermissionDialogFragment>().single()
        // Allow is tapped on the sheet's own view, after the idle has attached it.
        sheet.requireView().findViewById<View>(R.id.btnAllow).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(host).lastRequestedPermission.requestedPermissions.toList())
        // The sheet reports through the fragment result which button closed it.
        assertEquals(RecordPermissionDialogFragment.ALLOW_STYLE, answer?.getString(RecordPermissionDialogFragment.DIALOG_DISMISS_KEY))
    }
}
