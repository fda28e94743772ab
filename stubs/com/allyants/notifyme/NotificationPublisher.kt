// Part of the NotifyMe replacement: the receiver that an alarm scheduled by NotifyMe.Builder.build()
// wakes; it shows the notification under the builder's key.
package com.allyants.notifyme

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

class NotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val requestCode = intent.getIntExtra(NotifyMe.EXTRA_REQUEST_CODE, 0)
        val manager = notificationManager(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(intent.getStringExtra(NotifyMe.EXTRA_TITLE))
            .setContentText(intent.getStringExtra(NotifyMe.EXTRA_CONTENT))
            .setSmallIcon(intent.getIntExtra(NotifyMe.EXTRA_SMALL_ICON, 0))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, intent.getIntExtra(NotifyMe.EXTRA_LARGE_ICON, 0)))
            .setColor(intent.getIntExtra(NotifyMe.EXTRA_COLOR, 0))
            .setLights(intent.getIntExtra(NotifyMe.EXTRA_LED_COLOR, 0), 1000, 1000)
            .setAutoCancel(true)
        intent.getParcelableExtra<Intent>(NotifyMe.EXTRA_ACTION_INTENT)?.let {
            val action = PendingIntent.getActivity(context, requestCode, it, PendingIntent.FLAG_UPDATE_CURRENT)
            builder.addAction(0, intent.getStringExtra(NotifyMe.EXTRA_ACTION_TEXT), action)
        }
        manager.notify(intent.getStringExtra(NotifyMe.EXTRA_KEY), requestCode, builder.build())
    }

    companion object {
        private const val CHANNEL_ID = "NotifyMe"

        internal fun notificationManager(context: Context) =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
