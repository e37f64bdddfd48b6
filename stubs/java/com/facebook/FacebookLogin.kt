// Stand-in for the Facebook SDK's login core and Graph API (a sign-in service, not rebuilt here): access tokens that
// LoginManager issues from the host's activity result, and a "me" request that answers the account a token names.
package com.facebook

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginManager
import java.util.UUID
import org.json.JSONObject

class AccessToken internal constructor(val token: String, val userId: String, private val expiresAt: Long) {
    val isExpired: Boolean get() = System.currentTimeMillis() >= expiresAt

    companion object {
        private const val LIFETIME_MS = 60L * 24 * 60 * 60 * 1000
        private var current: AccessToken? = null
        internal val accounts = HashMap<String, JSONObject>()

        @JvmStatic
        fun getCurrentAccessToken() = current

        internal fun logIn(id: String, name: String?, email: String?, photoUrl: String?): AccessToken {
            val token = AccessToken("fb-" + UUID.nameUUIDFromBytes(id.toByteArray()), id, System.currentTimeMillis() + LIFETIME_MS)
            accounts[token.token] = JSONObject().put("id", id).put("name", name).put("email", email)
                .put("picture", photoUrl?.let { JSONObject().put("data", JSONObject().put("url", it)) })
            current = token
            return token
        }
    }
}

class CallbackManager private constructor() {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        LoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data)

    object Factory {
        @JvmStatic
        fun create() = CallbackManager()
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(loginResult: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class GraphResponse internal constructor()

class GraphRequest private constructor(private val accessToken: AccessToken?, private val callback: GraphJSONObjectCallback) {
    var parameters = Bundle()

    /** Answers, on the main thread, the requested fields (default id,name) of the token's account, or null. */
    fun executeAsync() {
        val account = accessToken?.let { AccessToken.accounts[it.token] }
        val json = account?.let { a ->
            JSONObject().apply { (parameters.getString("fields") ?: "id,name").split(",").forEach { put(it, a.opt(it)) } }
        }
        // The GraphResponse passed along is empty here, unlike the SDK's, which carries the raw
        // answer and any error.
        Handler(Looper.getMainLooper()).post { callback.onCompleted(json, GraphResponse()) }
    }

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback) = GraphRequest(accessToken, callback)
    }
}
