/*
 * A bottom-sheet dialog that signs the user in with Google or Facebook and then sends the
 * provider's credentials to the app's backend. Both buttons first require the agreement checkbox,
 * which mirrors the view model's agree state. The listeners given to GoogleLoginUtil and
 * FBLoginUtil call back into showLoadView, requestLogin and loginDone. requestLogin posts the
 * request on an IO coroutine, then on the main thread saves the returned user, posts a LoginUser
 * event and closes the dialog.
 */
package com.selmetix.tikoplayer.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.base.BaseBottomDialogFragment
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.databinding.DialogLoginBinding
import com.selmetix.tikoplayer.feature.login.LoginViewModel
import com.selmetix.tikoplayer.feature.web.PrivacyActivity
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.LoginReq
import com.selmetix.tikoplayer.utils.toast
import com.selmetix.tikoplayer.utils.login.FBLoginUtil
import com.selmetix.tikoplayer.utils.login.GoogleLoginUtil
import com.selmetix.tikoplayer.utils.login.ThirdLoginListener

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class LoginDialog : BaseBottomDialogFragment() {
    /**
     * Inflated lazily on first use, so onCreateView and initView work on the same binding
     * instance.
     */
    private val binding by lazy { DialogLoginBinding.inflate(layoutInflater) }
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Created once per dialog and passed to FBLoginUtil.registerCallback in facebookCallback.
     */
    private val mFaceBookCallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Routes FBLoginUtil's loading, done and login callbacks into this dialog; initView installs
     * it before any button can be pressed.
     */
    private fun facebookCallback() {
        FBLoginUtil.listener = object : ThirdLoginListener {
            override fun showLoading() {
                showLoadView()
            }

            override fun done() {
                loginDone()
            }

            override fun requestLogin(
                userId: String,
                accessToken: String,
                type: Int,
                fullName: String,
                email: String,
                photoUrl: String
            ) {
                this@LoginDialog.requestLogin(userId, accessToken, type, fullName, email, photoUrl)
            }
        }
        FBLoginUtil.registerCallback(mFaceBookCallbackManager)
    }

    private fun googleLogin() {
        // Without the agreement ticked the user only gets a toast; facebookLogin applies the same
        // guard.
        if (!binding.cbLogin.isChecked) {
            BaseApp.appContext.getString(R.string.str_login_agree_tip).toast()
            return
        }
        GoogleLoginUtil.listener = object : ThirdLoginListener {
            override fun done() {
                loginDone()
            }

            override fun requestLogin(
                userId: String,
                accessToken: String,
                type: Int,
                fullName: String,
                email: String,
                photoUrl: String
            ) {
                this@LoginDialog.requestLogin(userId, accessToken, type, fullName, email, photoUrl)
            }

            override fun showLoading() {
                showLoadView()
            }
        }
        // Results come back through the listener set just above, so it must be assigned before
        // auth is called.
        GoogleLoginUtil.auth(getString(R.string.default_web_client_id))
    }

    private fun facebookLogin() {
        if (!binding.cbLogin.isChecked) {
            BaseApp.appContext.getString(R.string.str_login_agree_tip).toast()
            return
        }
        // A cached, unexpired token skips the Facebook screen and goes straight to the backend as
        // type 2, reusing the name and photo cached by an earlier requestLogin. Otherwise the SDK
        // login starts on the top activity with public_profile and email permissions.
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken == null || accessToken.isExpired) {
            LoginManager.getInstance()
                .logInWithReadPermissions(BaseApp.topAct, listOf("public_profile", "email"))
        } else {
            requestLogin(
                accessToken.userId,
                accessToken.token,
                2,
                AppConstant.fb_name,
                "",
                AppConstant.fb_photo
            )
        }
    }

    private fun initView() {
        binding.btnGoogle.setOnClickListener { googleLogin() }
        binding.btnFacebook.setOnClickListener { facebookLogin() }
        facebookCallback()
        // Runs in lifecycleScope, so collection stops with the fragment's lifecycle.
        // distinctUntilChanged avoids rewriting the checkbox for repeated identical agree values.
        lifecycleScope.launch {
            // Keep the agreement checkbox in sync with the view model state
            launch {
                viewModel.uiStateFlow
                    .map { it.isAgree() }
                    .distinctUntilChanged()
                    .collect { binding.cbLogin.isChecked = it }
            }
        }

        binding.tvPolicy.setOnClickListener {
            // The second argument differs between the policy link and the user link.
            PrivacyActivity.launch(BaseApp.topAct, 1)
        }
        binding.tvUser.setOnClickListener {
            PrivacyActivity.launch(BaseApp.topAct, 2)
        }
    }

    /**
     * Leaves the loading state: the dialog becomes cancelable again and the progress bar is
     * hidden. Every outcome of requestLogin ends here except a cancellation.
     */
    private fun loginDone() {
        isCancelable = true
        binding.pbLoading.visibility = View.GONE
        // Dismiss is skipped only when the fragment is both being removed and hidden.
        if (!isRemoving || !isHidden) {
            dismiss()
        }
    }

    private fun showLoadView() {
        binding.pbLoading.visibility = View.VISIBLE
        // Blocks back-press and outside-tap dismissal while a login is in progress.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        FBLoginUtil.uninstall()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Called by both provider listeners and by facebookLogin. A type of 2 is the Facebook path in
     * this dialog.
     */
    fun requestLogin(
        userId: String,
        accessToken: String,
        type: Int,
        fullName: String,
        email: String,
        photoUrl: String
    ) {
        if (type == 2) {
            // Cached so that a later facebookLogin with a still-valid token can send the same name
            // and photo.
            AppConstant.fb_photo = photoUrl
            AppConstant.fb_name = fullName
        }
        showLoadView()
        // GlobalScope is not tied to the dialog, so the request continues after dismissal. UI work
        // is moved back to Main through child launches.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                val req = LoginReq(fullName, photoUrl, userId, type, accessToken)
                val result = RetrofitNetwork.windApi.thirdLogin(req)
                if (result.isSuccess) {
                    launch(Dispatchers.Main) {
                        result.data?.let {
                            BaseApp.appContext.getString(R.string.str_login_success).toast()
                            // Keeps the server's user but replaces photoUrl with the one from the
                            // login provider.
                            val newUser = it.copy(photoUrl = photoUrl)
                            AppConstant.setLoginUserData(newUser)
                            FlowEventBus.post(Event.LoginUser(newUser))
                            loginDone()
                        } ?: loginDone()
                    }
                } else {
                    launch(Dispatchers.Main) {
                        loginDone()
                        result.message?.toast()
                    }
                }
            }.onFailure {
                // On the JVM, coroutine cancellation throws this exception type, so a cancelled
                // job does not touch the UI. Any other exception just closes the dialog.
                if (it !is CancellationException) {
                    launch(Dispatchers.Main) {
                        loginDone()
                    }
                }
            }
        }
    }
}
