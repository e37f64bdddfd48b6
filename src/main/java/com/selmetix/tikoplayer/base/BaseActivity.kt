package com.selmetix.tikoplayer.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.selmetix.tikoplayer.utils.login.FBLoginUtil
import com.selmetix.tikoplayer.utils.login.GoogleLoginUtil

/**
 * Binding screen: inflates getViewBinding() once, shows its root, then runs initView before
 * initData.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    abstract fun getViewBinding(): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before setContentView and before initView, so both init steps can use it.
        binding = getViewBinding()
        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Sign-ins started over this screen answer here: Google's under RC_SIGN_IN, Facebook's through
     * its callback manager.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RC_SIGN_IN results are read as a Google sign-in.
        if (requestCode == GoogleLoginUtil.RC_SIGN_IN) {
            GoogleLoginUtil.login(GoogleSignIn.getSignedInAccountFromIntent(data))
        }
        // This gets every result, including Google's, whatever its request code.
        FBLoginUtil.onActivityResult(requestCode, resultCode, data)
    }
}
