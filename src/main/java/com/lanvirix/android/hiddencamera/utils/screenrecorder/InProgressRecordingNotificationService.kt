package com.lanvirix.android.hiddencamera.utils.screenrecorder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.lanvirix.android.hiddencamera.R

/**
 * Foreground service that keeps an ongoing notification while the screen is recorded. On Q and
 * later it starts with the media projection foreground type.
 */
class InProgressRecordingNotificationService : Service() {
    private var isForegroundStarted = false
    override fun onBind(intent: Intent?): IBinder? = null
    override fun onDestroy() {
        super.onDestroy()
        isForegroundStarted = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val action = intent?.action
        // The channel and notification are built only on the first start command. Later commands
        // skip this block while the service stays in the foreground.
        if (!isForegroundStarted) {
            val notificationChannelType: Utils.NotificationChannelType =
                Utils.NotificationChannelType.RecordingService
            val notificationManager: NotificationManager? =
                getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        notificationChannelType.channelId,
                        notificationChannelType.channelTitle,
                        notificationChannelType.importance
                    )
                )
            }
            val builder =
                NotificationCompat.Builder(this, notificationChannelType.channelId)
                    .setContentTitle("Hidden Camera Recording")
                    .setContentText("Recording is in progress")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setOngoing(true)
            val notification: Notification = builder.build()
            if (!isForegroundStarted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The same id, 999, is used for startForeground and notify, so the
                    // notification is replaced rather than duplicated.
                    startForeground(999, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
                } else {
                    startForeground(999, notification)
                }
                isForegroundStarted = true
            } else {
                val notificationManager2: NotificationManager? =
                    getSystemService(NotificationManager::class.java)
                notificationManager2?.notify(999, notification)
            }
        }
        // Start actions need nothing beyond the foreground setup above. A null or unknown action
        // is ignored.
        if (action != null) {
            when (action) {
                "Action:Start_Recording_Really", "Action:Start_Recording" -> {
                }

                "Action:Stop_Recording" -> {
                    // Clearing the flag lets a later start command enter the foreground again.
                    isForegroundStarted = false
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
        }

        // With START_STICKY the system may recreate the service with a null intent. It then
        // re-enters the foreground with no action.
        return START_STICKY
    }
}
