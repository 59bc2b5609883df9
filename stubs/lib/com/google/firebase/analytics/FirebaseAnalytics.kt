// Stand-in for Firebase Analytics, which Maven Central doesn't serve: a plain stand-in that keeps
// the screens and events it is given in memory and sends nothing.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** The screens set and the events logged, in order. */
    val screens = mutableListOf<String?>()
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        screens.add(screenName)
    }

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
