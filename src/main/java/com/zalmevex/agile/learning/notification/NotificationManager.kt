package com.zalmevex.agile.learning.notification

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

class NotificationManager(var context: Context) {

    /**
     * Android keeps user settings per channel id, so a new id starts a fresh channel.
     */
    val channelId = "Atlas01"
    val channelName = "Atlas Notification"

    companion object {
        /**
         * Shared by every instance, so ids stay distinct across posts in this process.
         */
        val c = AtomicInteger(0)
    }

    /**
     * Both branches increment twice, so a fresh counter yields 2, 4, 6 and so on.
     */
    private fun getNotificationID(): Int {
        return if (c.incrementAndGet() == 10) {
            c.incrementAndGet()
        } else
            c.incrementAndGet()
    }

    fun createNotification(intent: Intent, title: String, message: String) {
        // Recreating an existing channel id leaves its importance and sound unchanged.
        createNotificationChannel(channelId, channelName, context, android.app.NotificationManager.IMPORTANCE_MAX) // setting up the notification channel
        // A time-based request code gives each notification its own PendingIntent. Without it,
        // FLAG_UPDATE_CURRENT would overwrite the extras of earlier ones. Android 12 and later
        // requires a mutability flag.
        val resultPendingIntent = PendingIntent.getActivity(
            context, System.currentTimeMillis()
                .toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // using update flag to update the existing intent
        ) // creating the PendingIntent for the notification
        val mNotifyBuilder: NotificationCompat.Builder // creating the NotificationBuilder of the notification
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager // creating the NotificationManager for getting the access of the notification service
        mNotifyBuilder = NotificationCompat.Builder(context, channelId) // creating and getting the instance of the NotificationBuilder using Compat
        mNotifyBuilder.setSmallIcon(R.drawable.tickericon)// setting up the small icon of the notification
        mNotifyBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.app_icon
            ) // setting up the large icon of the notification
        )
        mNotifyBuilder.setTicker("Atlas")
        mNotifyBuilder.setAutoCancel(true) // making the notification to auto-cancel after it is tapped
        mNotifyBuilder.setDefaults(Notification.DEFAULT_ALL) // setting up the default property of the notification
        // Only devices below Android 8 use this; later ones follow the channel importance.
        mNotifyBuilder.setPriority(Notification.PRIORITY_MAX) // setting up the priority of the notification
        mNotifyBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) // setting up the default Uri which will be triggered while playing a sound
        mNotifyBuilder.setContentIntent(resultPendingIntent) // setting up the intent of the notification
        mNotifyBuilder.setContentTitle(title) // setting up the title of the notification
        mNotifyBuilder.setContentText(message) // setting up the description of the notification
        mNotifyBuilder.setWhen(Calendar.getInstance().timeInMillis) // setting up the time of the notification
        mNotifyBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title)) // setting up the style of the notification
        // Each call takes a new id, so notifications stack instead of replacing each other.
        mNotificationManager.notify(getNotificationID(), mNotifyBuilder.build()) // building and getting the final notification using notify
    }

    fun createNotificationChannel(
        id: String?,
        name: String?,
        context: Context,
        importance: Int
    ) {
        // Channels exist only from Android 8; below that none is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder().setUsage(
                AudioAttributes.USAGE_NOTIFICATION
            ).build()
            val channel = NotificationChannel(id, name, importance)
            channel.lightColor = Color.RED
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            // Alternates off and on in milliseconds: no delay, 300 on, 300 off, 300 on.
            channel.vibrationPattern = longArrayOf(0, 300, 300, 300)
            channel.setShowBadge(false)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

}
