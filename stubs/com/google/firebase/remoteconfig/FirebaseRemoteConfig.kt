// Stand-in for Firebase Remote Config (its server can't be had here). It does a client's work
// without one: defaults come from an XML defaults resource, fetchAndActivate completes with nothing
// fetched, so getString answers the default, else "". Its Tasks are those of play-services-tasks.
package com.google.firebase.remoteconfig

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    /**
     * Nothing is ever fetched, so the fetch interval has nothing to pace.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * Reads a defaults file: <defaultsMap><entry><key>…</key><value>…</value></entry>…</defaultsMap>.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { defaults[it] = parser.text }
                }
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /**
     * No server answers, so nothing is fetched or activated: the task's result is false.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        /**
         * The running application: the instance is taken while an Activity is being constructed,
         * before it has a Context to give.
         */
        private val context: Context
            get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        private val remoteConfig = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = remoteConfig
    }
}
