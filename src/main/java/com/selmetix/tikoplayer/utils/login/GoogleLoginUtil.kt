/*
 * Runs Google sign-in and turns the chosen account into an OAuth token for the listener. auth
 * shows loading, signs the Firebase user out and starts the sign-in activity on the top activity
 * with RC_SIGN_IN. The caller then passes the resulting Task to login, which unwraps the account
 * and hands it to reqAccessToken. That method fetches a token for the account email off the main
 * thread. It then calls listener.requestLogin as login type 3 on the main thread, or listener.done
 * when the token is empty. Failures in auth, login and the token fetch all end in listener.done.
 */
package com.selmetix.tikoplayer.utils.login

import android.util.Log
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object GoogleLoginUtil : LoginUtil() {
    /**
     * The host activity must match this request code in onActivityResult before passing the
     * sign-in task to login.
     */
    val RC_SIGN_IN = 2

    /**
     * Blocking call, run inside reqAccessToken's coroutine. Any exception yields an empty string
     * after the log and toast are posted.
     */
    private fun getAccessToken(email: String): String {
        var accessToken = ""
        try {
            val SCOPE = "oauth2:https://www.googleapis.com/auth/plus.login"
            accessToken = GoogleAuthUtil.getToken(BaseApp.appContext, email, SCOPE)
        } catch (e: Exception) {
            // This runs on a background coroutine, so the toast is posted to the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                Log.e("Wind", "IOException：" + e.message)
                toast(e.message.toString())
            }
        }
        return accessToken
    }

    private fun reqAccessToken(account: GoogleSignInAccount) {
        // Without a dispatcher, GlobalScope uses Dispatchers.Default, which keeps the blocking
        // getToken off the main thread.
        GlobalScope.launch {
            val response = async {
                getAccessToken(account.email!!)
            }
            val token = response.await()
            // An empty token means getToken failed; listener.done then ends the loading shown.
            if (token.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    val id = account.id
                    if (id != null) {
                        // login type 3: Google
                        listener?.requestLogin(
                            id,
                            token,
                            3,
                            account.displayName ?: "",
                            account.email ?: "",
                            account.photoUrl.toString()
                        )
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) { listener?.done() }
            }
        }
    }

    fun auth(serverClientId: String) {
        listener?.showLoading()

        try {
            FirebaseApp.initializeApp(BaseApp.appContext)
            //使用Firebase Auth 登出当前用户
            Firebase.auth.signOut()

            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build()
            val googleSignInClient = GoogleSignIn.getClient(BaseApp.topAct, gso)
            val signInIntent = googleSignInClient.signInIntent
            // The result arrives in topAct's onActivityResult under RC_SIGN_IN.
            BaseApp.topAct.startActivityForResult(signInIntent, RC_SIGN_IN)
        } catch (e: Exception) {
            toast(e.message.toString())
            listener?.done()
        }
    }

    fun login(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            reqAccessToken(account!!)
        } catch (e: ApiException) {
            Log.w("Google", "Google sign in failed", e)
            toast("Google sign in failed $e")
            listener?.done()
        }
    }
}
