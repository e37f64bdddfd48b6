/*
 * Maps user info intents to state updates and runs auto sign-in and info queries over the network.
 * Auto sign-in stores its result, then queries; an accepted answer goes to AppConstant, the state,
 * userCall and Track.
 */
package com.selmetix.tikoplayer.feature.uc

import com.selmetix.common.utils.Track
import com.selmetix.tikoplayer.base.BaseViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.UserInfo
import com.selmetix.tikoplayer.network.ApiException
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserInfoViewModel @Inject constructor(
) : BaseViewModel<UserInfoUiState, UserInfoUiIntent>(
    UserInfoUiState()
) {
    /**
     * Optional listener called with each accepted query result, after the state update.
     */
    var userCall: ((UserInfo) -> Unit)? = null

    /**
     * 自动登录
     */
    private fun autoLogin() {
        request({
            RetrofitNetwork.windApi.autoLogin()
        }, {
            // Stored before queryUserInfo, whose id check falls back on AppConstant.autoLoginUser.
            AppConstant.setAutoLoginUserData(it)
            sendUiState {
                copy(autoLoginUser = it)
            }
            queryUserInfo()
        }, {
            // ApiException text comes from msg, other errors from message; null text shows no
            // toast.
            if (it is ApiException) {
                it.msg?.let { message -> toast(message) }
            } else {
                it.message?.let { message -> toast(message) }
            }
            AppConstant.setAutoLoginUserData(null)
            sendUiState {
                copy(userInfo = null, autoLoginUser = null)
            }
        })
    }

    private fun queryUserInfo() {
        // Id taken at send time; e.g. asked is 5, and if the stored id becomes 7 before the
        // answer, the answer is dropped.
        val asked = AppConstant.userData?.id ?: AppConstant.autoLoginUser?.id
        request({
            RetrofitNetwork.windApi.userInfo()
        }, {
            // an answer for the user signed in before (one that arrives after a sign-in's own) is dropped
            if (asked != (AppConstant.userData?.id ?: AppConstant.autoLoginUser?.id)) return@request
            AppConstant.userInfo = it
            sendUiState {
                copy(userInfo = it)
            }
            userCall?.invoke(it)
            Track.setUserProperty("name", it.fullName)
            Track.setUserId(it.code)
        })
    }

    override fun handleEvent(event: UserInfoUiIntent) {
        when (event) {
            is UserInfoUiIntent.QueryUserInfo -> {
                queryUserInfo()
            }

            is UserInfoUiIntent.Login -> {
                // Only the state changes here; AppConstant.userData, used by queryUserInfo's id
                // check, stays as is.
                sendUiState {
                    copy(userData = event.user)
                }
                if (event.user == null) {
                    sendUiState {
                        copy(userInfo = null)
                    }
                }
            }
            is UserInfoUiIntent.AutoLogin -> {
                autoLogin()
            }
            is UserInfoUiIntent.QueryUserInfoSuccess -> sendUiState { copy(userInfo = event.userInfo) }
            is UserInfoUiIntent.QueryUserInfoFailure -> event.message?.toast()
        }
    }
}
