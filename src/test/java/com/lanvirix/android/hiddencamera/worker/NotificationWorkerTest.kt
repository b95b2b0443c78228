package com.lanvirix.android.hiddencamera.worker

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanvirix.android.hiddencamera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationWorkerTest {

    @Test
    fun runningTheReminderPostsItsNotification() {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager lives for the whole test run; an earlier test may have started it through the app.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        }
        val request = OneTimeWorkRequest.from(NotificationWorker::class.java)
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // A 10 s cap, so a worker that never succeeds fails the assertions instead of hanging the
        // test.
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfoById(request.id).get()?.state != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < deadline) {
            // Runs what has been posted to the main looper, then sleeps so the other threads can
            // advance.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // One run of the worker must post exactly one notification.
        assertEquals(1, notifications.size)
        val appName = context.getString(R.string.app_name)
        assertEquals(context.getString(R.string.reminder_notification_scan_title, appName),
            notifications[0].extras.getString(NotificationCompat.EXTRA_TITLE))
        // The content intent may name the app by package or by component; either passes.
        assertTrue(shadowOf(notifications[0].contentIntent).savedIntent.`package` == context.packageName ||
            shadowOf(notifications[0].contentIntent).savedIntent.component?.packageName == context.packageName)
    }
}
