// Stand-in for Facebook Login (a sign-in service, not rebuilt here): logInWithReadPermissions starts an activity for
// result (action LOGIN_ACTION, request code REQUEST_CODE = 64206); CallbackManager.onActivityResult turns the host's
// result into onSuccess(LoginResult) when resultCode is RESULT_OK and the data's extras name the account ("id",
// "name", "email", "photo_url"), else into onCancel(). GraphRequest.newMeRequest then answers that account.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {
    private val callbacks = HashMap<CallbackManager?, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        callbacks.remove(callbackManager)
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        activity.startActivityForResult(Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", ArrayList(permissions)), REQUEST_CODE)
    }

    internal fun onActivityResult(manager: CallbackManager, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[manager]
        if (requestCode != REQUEST_CODE || callback == null) return false
        val id = data?.getStringExtra("id")
        if (resultCode != Activity.RESULT_OK || id == null) {
            callback.onCancel()
        } else {
            val token = AccessToken.logIn(id, data.getStringExtra("name"), data.getStringExtra("email"), data.getStringExtra("photo_url"))
            callback.onSuccess(LoginResult(token))
        }
        return true
    }

    companion object {
        const val LOGIN_ACTION = "com.facebook.login.LOGIN"
        const val REQUEST_CODE = 64206
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

class LoginResult internal constructor(val accessToken: AccessToken)
