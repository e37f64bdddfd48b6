/*
 * Runs the welcome screen's startup: an auto-login request, then an access check that sets
 * AppConstant.isZH_CN and opens MainActivity on success and failure alike. handleIntent sends each
 * intent to its handler. A DeepLink intent only stores episodeId in UI state, and the access check
 * reads it when it finishes, so a deep link that arrives later is not passed on. Both calls go
 * through the base request helper, which takes a success callback and a failure callback.
 */
package com.selmetix.tikoplayer.feature.welcome

import android.os.Bundle
import com.selmetix.common.utils.Track
import com.selmetix.tikoplayer.MainActivity
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.base.BaseUIViewModel
import com.selmetix.tikoplayer.base.UiIntent
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.network.ApiException
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.CheckAccessReq
import com.selmetix.tikoplayer.utils.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelcomeViewModel @Inject constructor() :
    BaseUIViewModel<WelcomeUiState, WelcomeIntent>(WelcomeUiState()) {

    /**
     * The login result is cached in AppConstant before the access check starts.
     */
    private fun autoLogin() {
        request({
            RetrofitNetwork.windApi.autoLogin()
        }, onSuccess = {
            AppConstant.setAutoLoginUserData(it)
            //检验权限
            checkAccess()
        }, {
            // A failed login still goes on to the access check, which opens MainActivity either way.
            it.message?.toast()
            checkAccess()
        })
    }

    private fun checkAccess() {
        val req = CheckAccessReq()
        request({
            RetrofitNetwork.windApi.checkAccess(req)
        }, {
            //有权限
            AppConstant.isZH_CN = false
            // A passing check clears isZH_CN, undoing any earlier blocked result.
            MainActivity.launch(BaseApp.topAct, uiStateFlow.value.episodeId)
        }, {
            //没权限
            if (it is ApiException) {
                //201是 屏蔽区域
                if (it.code == 201) {
                    AppConstant.isZH_CN = true
                } else {
                    // Any other API error code counts as not blocked.
                    AppConstant.isZH_CN = false
                }
            } else {
                AppConstant.isZH_CN = false
                // Failures that are not ApiException are logged as an analytics event with the
                // endpoint path and the error message.
                val bundle = Bundle().apply {
                    putString("url", "system/front/check-access-limit")
                    putString("error_msg", it.message.toString())
                }
                Track.logEvent("api_check_access_limit", bundle)
            }
            // MainActivity opens whatever the failure was, with the episodeId held at this moment.
            MainActivity.launch(BaseApp.topAct, uiStateFlow.value.episodeId)
        })
    }

    override fun handleIntent(intent: UiIntent) {
        when (intent) {
            is WelcomeIntent.AutoLogin -> {
                autoLogin()
            }

            is WelcomeIntent.CheckAccess -> {
                checkAccess()
            }

            is WelcomeIntent.DeepLink -> {
                // The episodeId is only stored here; the access check's launch reads it later.
                sendUiState {
                    copy(episodeId = intent.episodeId)
                }
            }
        }
    }
}
