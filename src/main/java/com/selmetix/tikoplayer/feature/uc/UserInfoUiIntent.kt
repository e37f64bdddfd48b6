/*
 * Lists the requests the user info view model handles, plus two that deliver a query's result or
 * error.
 */
package com.selmetix.tikoplayer.feature.uc

import com.selmetix.tikoplayer.base.UiIntent
import com.selmetix.tikoplayer.model.UserData
import com.selmetix.tikoplayer.model.UserInfo

sealed class UserInfoUiIntent : UiIntent {
    object QueryUserInfo : UserInfoUiIntent()
    object AutoLogin : UserInfoUiIntent()
    /**
     * A null user signs out and clears shown info.
     */
    data class Login(val user: UserData?) : UserInfoUiIntent()
    data class QueryUserInfoSuccess(val userInfo: UserInfo) : UserInfoUiIntent()
    data class QueryUserInfoFailure(val message: String?) : UserInfoUiIntent()
}
