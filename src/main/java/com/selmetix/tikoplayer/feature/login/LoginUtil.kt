package com.selmetix.tikoplayer.feature.login

import androidx.appcompat.app.AppCompatActivity
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.dialog.LoginDialog
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Signing in, signing out and closing the account, from any screen.
 */
object LoginUtil {

    /**
     * Shows the login dialog over the activity on top; nothing is shown over other activities.
     */
    fun showLogin() {
        val act = BaseApp.topAct
        // Only an AppCompatActivity has a supportFragmentManager. A null or other kind of top
        // activity gets no dialog.
        if (act is AppCompatActivity) {
            LoginDialog().show(act.supportFragmentManager, "LoginDialog")
        }
    }

    /**
     * The stored sign-in goes and the logout is announced; the app goes on as a guest.
     */
    fun logout() {
        // Only the current login data is cleared here. The auto-login data stays, unlike in
        // closeAccount.
        AppConstant.setLoginUserData(null)
        FlowEventBus.post(Event.LoginOutState(System.currentTimeMillis()))
    }

    /**
     * The server closes the account; then both stored logins go and Event.CloseAccount is posted.
     * A failure is shown and changes nothing.
     */
    fun closeAccount() {
        // GlobalScope on the main thread ties this to no screen, so it still runs after the
        // calling screen is gone.
        GlobalScope.launch(Dispatchers.Main) {
            // A thrown call is caught here. The else branch then shows the server message, or the
            // exception message if there is none. With neither message, nothing is shown.
            val result = runCatching { RetrofitNetwork.windApi.closeAccount() }
            if (result.getOrNull()?.isSuccess == true) {
                AppConstant.setLoginUserData(null)
                AppConstant.setAutoLoginUserData(null)
                FlowEventBus.post(Event.CloseAccount())
            } else {
                (result.getOrNull()?.message ?: result.exceptionOrNull()?.message)?.toast()
            }
        }
    }
}
