/*
 * Turns incoming Firebase Cloud Messaging traffic into a notification that opens SplashActivity.
 * handleIntent lets the base class handle the intent first. It then cancels every active
 * notification that has a tag, and posts its own notification when the raw extras hold a
 * notification title or body. onMessageReceived posts from the message's data or notification
 * fields. Both paths go through sendNotification, which builds the notification on the "Default"
 * channel and creates that channel before posting.
 */
package com.lanvirix.android.hiddencamera.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageService: FirebaseMessagingService() {

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        val notificationManager: NotificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notifications = notificationManager.activeNotifications
        notifications?.forEach {
            val tag = it.tag
            val id = it.id
            // Untagged notifications are kept, including the one sendNotification posts without a
            // tag.
            if (tag != null) {
                notificationManager.cancel(tag, id)
            }
        }

        // Reads the notification payload keys directly from the extras; intents carrying neither
        // key post nothing here.
        val title = intent?.extras?.getString("gcm.notification.title")
        val body = intent?.extras?.getString("gcm.notification.body")
        if (title != null || body != null) {
            sendNotification(title, body)
        }
    }

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Data keys take precedence over the notification block: a data title "A" with a
        // notification title "B" yields "A". Either value may end up null.
        val title = message.data["title"] ?: message.notification?.title
        val body = message.data["body"] ?: message.notification?.body
        sendNotification(title, body)
    }

    fun sendNotification(title: String?, body: String?) {
        val intent = Intent(this, SplashActivity::class.java)
        // Sets a true boolean extra under this key, for the launched activity to read.
        intent.putExtra("open_from_discount_paywall", true)

        // Request code 0 with no update flag means a matching existing PendingIntent is returned
        // as it is. Its extras are the same on every call anyway.
        val pendingIntent = PendingIntent.getActivity(this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val context = applicationContext
        val notificationBuilder = NotificationCompat.Builder(this, "Default")
            .setSmallIcon(IconCompat.createWithResource(context, R.drawable.ic_notification))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "Default",
                "Default channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

}
