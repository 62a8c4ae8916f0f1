/*
 * Posts a high-priority heads-up notification that opens an Intent supplied by the caller when it
 * is tapped. Each createNotification call first registers the fixed channel on API 26 and later.
 * It then wraps the Intent in an immutable PendingIntent and builds the notification with the
 * title and message as both collapsed and expanded text. Finally it posts the notification under
 * an ID taken from a counter in the companion object, which all instances share, so notifications
 * posted in one process get different IDs and do not replace each other.
 */
package com.zalmevex.promotersdk.notificationmanager

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalmevex.agile.learning.R
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

class NotificationManager {
    var context: Context
    val channelId = "Atlas01"
    val channelName = "Atlas Notification"


    constructor(context: Context) {
        this.context = context
    }

    /**
     * Each call advances the shared counter twice and returns the second value, whichever branch
     * runs. From a fresh counter the IDs are 2, 4, 6, 8, 10, 12 and so on.
     */
    private fun getNotificationID(): Int {

        if (notificationIdCounter.incrementAndGet() == 10) {
            return notificationIdCounter.incrementAndGet()
        }
        return notificationIdCounter.incrementAndGet()
    }

    companion object {

        val notificationIdCounter = AtomicInteger(0)
    }

     fun createNotification(
        intent: Intent,
        title: String,
        message: String
    ) {
        createNotificationChannel(
            channelId,
            channelName,
            context,
            android.app.NotificationManager.IMPORTANCE_MAX
        )
        // The request code is the current time cut down to an Int. Notifications created at
        // different milliseconds therefore get separate PendingIntents, and FLAG_UPDATE_CURRENT
        // does not overwrite the extras of an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val mBuilder: NotificationCompat.Builder
        val mNotificationManager =
            context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as android.app.NotificationManager
        mBuilder = NotificationCompat.Builder(context, channelId)
        val icon = R.drawable.tickericon
        mBuilder.setSmallIcon(icon)
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.app_icon))

        mBuilder.setTicker("Atlas")
        mBuilder.setAutoCancel(true)
        mBuilder.setDefaults(Notification.DEFAULT_ALL)
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(message)
        mBuilder.setWhen(Calendar.getInstance().timeInMillis)

        mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title))
        mNotificationManager.notify(getNotificationID(), mBuilder.build())
    }

    fun createNotificationChannel(
        id: String?, name: String?,
        context: Context, importance: Int
    ) {
        // Below API 26 no channel is created, and the builder's priority, defaults and sound take
        // effect instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var mChannel: NotificationChannel? =
                NotificationChannel(id, name, importance)

            val att = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            mChannel?.lightColor = Color.RED
            mChannel?.enableLights(true)
            // The vibration pattern is in milliseconds: no delay, vibrate 300, pause 300, vibrate
            // 300.
            mChannel?.vibrationPattern = longArrayOf(0, 300, 300, 300)
            mChannel?.setShowBadge(false)
            mChannel?.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            mChannel?.importance = importance
            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
