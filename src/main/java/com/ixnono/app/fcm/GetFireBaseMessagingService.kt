/*
 * Receives Firebase Cloud Messaging callbacks, saving refreshed tokens to UserPreferences and
 * turning data payloads into system notifications that open NotificationActivity.
 * onMessageReceived reads title and body from the data map. On a coroutine it checks the stored
 * auth token, then calls sendNotification. That method builds a back-stack PendingIntent, creates
 * the high-importance channel on API 26+, and posts the Notification made by
 * getNotificationBuilder. generateRandom supplies both the PendingIntent request code and the
 * notification id.
 */
package com.ixnono.app.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.Html

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixnono.app.R
import com.ixnono.app.prefrence.UserPreferences
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Coroutines
import com.ixnono.app.utils.Logger

import dagger.hilt.android.AndroidEntryPoint

import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class GetFireBaseMessagingService : Hilt_GetFireBaseMessagingService() {

    /**
     * The channel created in sendNotification and the builder both use this id, so they must stay
     * equal for notifications to land in that channel.
     */
    private val notificationChannelId = "10001"

    /**
     * Hilt injects this before any callback runs; it serves both token storage and the sign-in
     * check.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    private var notificationMessageBody: String = ""


    /**
     * The save runs inside Coroutines.io, so this callback returns without waiting for preferences
     * to be written.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Coroutines.io {
            userPreferences.saveFCMToken(s)
            Logger.e("FCM token updated")
        }
    }

    /**
     * Only the data map drives the notification; the notification block's title is just logged.
     * Example: data {body="Hi"} posts "Hi" under the app name.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        Logger.e("remoteMessage data===============$data")
        Logger.e("remoteMessage notification===============${remoteMessage.notification?.title}")

        if (remoteMessage.data.isNotEmpty() && !remoteMessage.data.toString().equals("", ignoreCase = true)) {
            val innerMessageData = remoteMessage.data
            val notificationIntent = Intent(this, NotificationActivity::class.java)
            // A missing key becomes "", so a missing title takes the app-name fallback below.
            val msgTitle = innerMessageData["title"].orEmpty()
            val msgBody = innerMessageData["body"].orEmpty()


            Coroutines.io {
                // Only notify while a user is signed in
                val authToken = runBlocking { userPreferences.authToken.first() }
                if (authToken.isNullOrEmpty().not()){
                    sendNotification(notificationIntent, msgBody, msgTitle)
                }
            }

        }
    }


    /**
     * Example: title "" becomes app_name, and a body "<b>Hi</b>" is shown as "Hi" once
     * Html.fromHtml drops the markup.
     */
    private fun sendNotification(notificationIntent: Intent, messageBody: String, title: String) {
        var title = title
        if (title.equals("", ignoreCase = true)) {
            title = getString(R.string.app_name)
        }
        val stackBuilder = TaskStackBuilder.create(this)
        // Adding the parent stack means Back from NotificationActivity goes to its declared parent
        // instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(notificationIntent)
        // FLAG_IMMUTABLE only exists from API 23, hence the version split; from API 31 a
        // PendingIntent without a mutability flag throws.
        val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stackBuilder.getPendingIntent(
                    generateRandom(),
                    PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            stackBuilder.getPendingIntent(
                    generateRandom(),
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; recreating one with the same id on every message leaves
        // the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(
                    notificationChannelId,
                    getString(R.string.app_name),
                    importance
            )
            mNotificationManager.createNotificationChannel(mChannel)
        }
        val mBuilder = getNotificationBuilder(
                resultPendingIntent!!,
                title,
                Html.fromHtml(messageBody).toString()
        )
        // Uses a fresh random id, so a new message usually sits beside earlier ones instead of
        // replacing them.
        mNotificationManager.notify(generateRandom(), mBuilder)
    }

    /**
     * The priority, vibration and sound set here matter below API 26; from API 26 the channel's
     * importance governs. The message goes to both content text and BigTextStyle, so long bodies
     * can expand.
     */
    private fun getNotificationBuilder(
            pIntent: PendingIntent,
            title: String,
            message: String
    ): Notification {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return NotificationCompat.Builder(
                this,
                notificationChannelId
        )
                .setSmallIcon(R.drawable.app_notif_icon)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText("" + message)
                .setStyle(NotificationCompat.BigTextStyle().bigText("" + message)).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pIntent).setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setSound(defaultSoundUri)
                .setChannelId(notificationChannelId).build()
    }

    /**
     * Result lies in 1000..9998: nextInt(8999) yields 0..8998, and adding 1000 shifts it, e.g. 0
     * becomes 1000.
     */
    private fun generateRandom(): Int {
        val random = Random()
        return random.nextInt(8999) + 1000
    }
}
