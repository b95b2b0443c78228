package com.lanvirix.android.hiddencamera.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.lanvirix.android.hiddencamera.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseMessageServiceTest {

    @Test
    fun aPushMessageBecomesANotificationThatOpensSplashForTheDiscountPaywall() {
        // A notification message as it is delivered to the service.
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("gcm.notification.title", "Half price today")
            .putExtra("gcm.notification.body", "Premium for less")
        Robolectric.buildService(FirebaseMessageService::class.java, message).create().startCommand(0, 1)

        val context = RuntimeEnvironment.getApplication()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Default", notification.channelId)
        assertEquals("Half price today", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("open_from_discount_paywall", false))
    }

    @Test
    fun aDataMessageKeepsItsTitle() {
        val message = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Scan tonight").putExtra("body", "New hotel tips")
        Robolectric.buildService(FirebaseMessageService::class.java, message).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals("Scan tonight", shadowOf(manager).allNotifications.single().extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
