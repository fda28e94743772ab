// Replacement for the NotifyMe library (not served). build() schedules, with AlarmManager, a
// notification at the builder's time; NotificationPublisher shows it when the alarm fires. The
// request codes of each key are kept in SharedPreferences, so that cancel(context, key) can remove
// every pending and shown notification of that key.
package com.allyants.notifyme

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color

import java.util.Calendar

class NotifyMe private constructor() {

    class Builder(private val context: Context) {
        private val extras = Intent()
        private var time: Calendar? = null
        private var key = ""

        fun title(title: String) = apply { extras.putExtra(EXTRA_TITLE, title) }

        fun content(content: String) = apply { extras.putExtra(EXTRA_CONTENT, content) }

        fun color(red: Int, green: Int, blue: Int, alpha: Int) =
            apply { extras.putExtra(EXTRA_COLOR, Color.argb(alpha, red, green, blue)) }

        fun led_color(red: Int, green: Int, blue: Int, alpha: Int) =
            apply { extras.putExtra(EXTRA_LED_COLOR, Color.argb(alpha, red, green, blue)) }

        fun time(time: Calendar?) = apply { this.time = time }

        fun key(key: String) = apply { this.key = key }

        fun addAction(intent: Intent, text: String) =
            apply { extras.putExtra(EXTRA_ACTION_INTENT, intent).putExtra(EXTRA_ACTION_TEXT, text) }

        fun large_icon(resId: Int) = apply { extras.putExtra(EXTRA_LARGE_ICON, resId) }

        fun small_icon(resId: Int) = apply { extras.putExtra(EXTRA_SMALL_ICON, resId) }

        /**
         * Schedules the notification at the time the Calendar given to time() holds now.
         */
        fun build(): NotifyMe {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val requestCode = preferences.getInt(NEXT_REQUEST_CODE, 0)
            val requestCodes = HashSet(preferences.getStringSet(key, emptySet())!!)
            requestCodes.add(requestCode.toString())
            preferences.edit()
                .putInt(NEXT_REQUEST_CODE, requestCode + 1)
                .putStringSet(key, requestCodes)
                .apply()

            val intent = Intent(context, NotificationPublisher::class.java)
                .putExtras(extras)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_REQUEST_CODE, requestCode)
            alarmManager(context).setExact(
                AlarmManager.RTC_WAKEUP,
                time!!.timeInMillis,
                PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            return NotifyMe()
        }
    }

    companion object {
        internal const val EXTRA_TITLE = "notifyme.title"
        internal const val EXTRA_CONTENT = "notifyme.content"
        internal const val EXTRA_COLOR = "notifyme.color"
        internal const val EXTRA_LED_COLOR = "notifyme.led_color"
        internal const val EXTRA_ACTION_INTENT = "notifyme.action_intent"
        internal const val EXTRA_ACTION_TEXT = "notifyme.action_text"
        internal const val EXTRA_LARGE_ICON = "notifyme.large_icon"
        internal const val EXTRA_SMALL_ICON = "notifyme.small_icon"
        internal const val EXTRA_KEY = "notifyme.key"
        internal const val EXTRA_REQUEST_CODE = "notifyme.request_code"
        private const val PREFERENCES = "notifyme"
        private const val NEXT_REQUEST_CODE = "notifyme.next_request_code"

        private fun alarmManager(context: Context) =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        /**
         * Cancels every alarm scheduled under key and removes its notifications already shown.
         */
        @JvmStatic
        fun cancel(context: Context, key: String) {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            for (requestCode in preferences.getStringSet(key, emptySet())!!.map { it.toInt() }) {
                val intent = Intent(context, NotificationPublisher::class.java)
                val pendingIntent =
                    PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                alarmManager(context).cancel(pendingIntent)
                pendingIntent.cancel()
                NotificationPublisher.notificationManager(context).cancel(key, requestCode)
            }
            preferences.edit().remove(key).apply()
        }
    }
}
