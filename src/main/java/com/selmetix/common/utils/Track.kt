package com.selmetix.common.utils

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.selmetix.tikoplayer.base.BaseApp

/**
 * The app's analytics: events go to the app-events logger, tagged with the user id and user
 * properties set here.
 */
object Track {
    private var userId = ""
    private val userProperties = HashMap<String, String>()

    fun setUserId(id: String) {
        userId = id
    }

    fun setUserProperty(name: String, value: String) {
        userProperties[name] = value
    }

    fun logEvent(name: String, params: Bundle) {
        // Writes into the caller's bundle, so a reused bundle keeps user_id and the property keys.
        params.putString("user_id", userId)
        // Properties go in after user_id, so a property named user_id replaces it.
        userProperties.forEach { (key, value) -> params.putString(key, value) }
        AppEventsLogger.newLogger(BaseApp.appContext).logEvent(name, params)
    }
}
