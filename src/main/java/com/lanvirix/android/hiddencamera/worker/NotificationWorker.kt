/*
 * A WorkManager CoroutineWorker that posts one high-priority reminder notification each time it
 * runs, and tapping it opens the app's launch activity. doWork first registers the notification
 * channel, then builds a PendingIntent around the package's launch intent. It then formats the
 * title and text with the app name, posts the notification and reports success. The worker keeps
 * no state between runs; only the channel ID ties channel creation to the builder.
 */
package com.lanvirix.android.hiddencamera.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.lanvirix.android.hiddencamera.R

class NotificationWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * The builder must use this same ID that the channel is registered under. On Android 8.0
         * and later, a notification posted to an unregistered channel is not shown.
         */
        private const val NOTIFICATION_CHANNEL_ID = "redirect_notification_channel"
    }

    /**
     * Each run posts under an ID taken from the current time, truncated to Int. Runs in different
     * milliseconds therefore stack as separate notifications instead of replacing each other.
     */
    override suspend fun doWork(): Result {
        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the notification channel
        val channel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Redirect Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
        channel.description = "Notifications for app redirects"
        // Registering an ID that already exists does not create a second channel, so calling this
        // on every run is harmless. An existing channel's importance is not changed by this call.
        notificationManager.createNotificationChannel(channel)

        // The PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so every run reuses one
        // intent slot. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val intent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)

        // Pending intent to open this app
        val pendingIntent =
            PendingIntent.getActivity(
                appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val iconCompat = IconCompat.createWithResource(appContext.resources, appContext.packageName, R.mipmap.ic_launcher_round)
        // The app name fills the placeholder in both the title and the description strings. The
        // description also feeds BigTextStyle so that long text can expand.
        val appName = appContext.resources.getString(R.string.app_name)
        // Build the notification
        val notification =
            NotificationCompat.Builder(appContext, NOTIFICATION_CHANNEL_ID)
                .setLargeIcon(Icon.createWithResource(appContext, R.mipmap.ic_launcher))
                .setSmallIcon(iconCompat)
                .setContentTitle(appContext.getString(R.string.reminder_notification_scan_title, appName))
                .setContentText(appContext.getString(R.string.reminder_notification_scan_desc, appName))
                .setStyle(NotificationCompat.BigTextStyle().bigText(appContext.getString(R.string.reminder_notification_scan_desc, appName)))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

        // Display the notification
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)

        // Return success when the work is done
        return Result.success()
    }
}
