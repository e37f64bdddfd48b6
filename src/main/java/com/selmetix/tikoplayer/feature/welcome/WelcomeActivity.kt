package com.selmetix.tikoplayer.feature.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.blankj.utilcode.util.LanguageUtils
import com.facebook.applinks.AppLinkData
import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.databinding.ActivityWelcomeBinding
import com.selmetix.tikoplayer.global.AppConstant
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.internal.toLongOrDefault

@AndroidEntryPoint(BaseActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity<ActivityWelcomeBinding>() {

    private val viewModel: WelcomeViewModel by viewModels()

    private fun appDeepLink() {
        AppLinkData.fetchDeferredAppLinkData(
            this
        ) {
            // With no deferred link, or one for another scheme, the launch intent decides the route
            // instead.
            if(it == null || it.targetUri == null){
                handleIntent(intent)
            }else if (it.targetUri.toString().startsWith("tiko://")) {
                parseUri(it.targetUri, Intent.ACTION_VIEW)
            } else {
                handleIntent(intent)
            }
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    private fun autoLogin() {
        val language = LanguageUtils.getSystemLanguage()
        Log.d("Wind", "language: ${language?.language}")
        if (AppConstant.userData == null) {
            viewModel.sendUiIntent(WelcomeIntent.AutoLogin)
        } else {
            // This counts whole days since the last login, truncated. A missing loginTime counts
            // as 0, so the gap runs from the epoch and forces AutoLogin. Example: 27.9 days gives
            // 27, which leads to CheckAccess.
            val diffDays =
                (System.currentTimeMillis() - (AppConstant.userData?.loginTime
                    ?: 0)) / (24 * 60 * 60 * 1000)
            if (diffDays >= 28) {
                viewModel.sendUiIntent(WelcomeIntent.AutoLogin)
            } else {
                viewModel.sendUiIntent(WelcomeIntent.CheckAccess)
            }
        }
    }


    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appDeepLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that handleIntent, which reads the intent property, sees
        // this link instead of the original launch intent.
        setIntent(intent)
        Log.e("Wind_onNewIntent", "123")
        appDeepLink()
    }

    private fun handleIntent(intent: Intent) {
        val appLinkAction = intent.action
        val appLinkData = intent.data
        Log.e("Wind_handleIntent", "11:" + appLinkData.toString())
        if (appLinkData?.toString() != null) {
            parseUri(appLinkData, appLinkAction)
        } else {
            autoLogin()
        }
    }

    private fun parseUri(appLinkData: Uri?, appLinkAction: String?) {
        if (Intent.ACTION_VIEW == appLinkAction) {
            appLinkData?.let {
                val query = it.encodedQuery
                if(query?.contains("id") == true){
                    // A query such as videoid=5 contains "id" but has no id key, so urlParse
                    // returns "null" and the id becomes 0.
                    val id = urlParse(query!!, "id").toLongOrDefault(0)
                    viewModel.sendUiIntent(WelcomeIntent.DeepLink(id))
                }
            }
        }
        // This runs whether or not an id was found, so any DeepLink intent is sent before the
        // login intent.
        autoLogin()
    }

    private fun urlParse(url: String, param: String): String {
        //解析URL参数
        val pairs = url.split("&".toRegex()).toTypedArray()
        val params: MutableMap<String?, String?> = HashMap()
        for (pair in pairs) {
            val keyValue = pair.split("=".toRegex()).toTypedArray()
            if (keyValue.size < 2) continue
            params[keyValue[0]] = keyValue[1]
        }
        return params[param].toString()
    }
}
