package com.garvedex.abook.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The older version's event reporter: named events and the signed-in user's id, sent to Firebase Analytics. */
class Analytics(context: Context) {

    private val firebase = FirebaseAnalytics.getInstance(context)

    fun reportEvent(event: String) {
        firebase.logEvent(event, null)
    }

    fun setUserId(id: String) {
        firebase.setUserId(id)
    }
}
