// Stand-in for Google Sign-In (a sign-in service, not rebuilt here): signInIntent has action SIGN_IN_ACTION; the
// sign-in completes only with the account the host hands back as that activity's result data, read by
// getSignedInAccountFromIntent from the extras "id", "name" (display name), "email", "photo_url". No data or no
// "id": the task fails with ApiException status 12501 (sign-in cancelled).
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleSignIn {
    const val SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val id = data?.getStringExtra("id") ?: return Task(null, ApiException(12501, "sign-in cancelled"))
        val photoUrl = data.getStringExtra("photo_url")?.let { Uri.parse(it) }
        return Task(GoogleSignInAccount(id, data.getStringExtra("name"), data.getStringExtra("email"), photoUrl), null)
    }
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent(GoogleSignIn.SIGN_IN_ACTION)
}

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        /**
         * The client id is ignored and no account here carries an ID token, unlike Play services.
         */
        fun requestIdToken(serverClientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInAccount internal constructor(val id: String?, val displayName: String?, val email: String?, val photoUrl: Uri?)
