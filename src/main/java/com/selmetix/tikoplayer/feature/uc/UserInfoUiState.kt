/*
 * State for the user info screen: fetched info plus sign-in data.
 */
package com.selmetix.tikoplayer.feature.uc

import com.selmetix.tikoplayer.base.UiState
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.AutoLoginResult
import com.selmetix.tikoplayer.model.UserData
import com.selmetix.tikoplayer.model.UserInfo

/**
 * Defaults read AppConstant at each construction, so new states start from stored sign-in.
 */
data class UserInfoUiState(
    val userInfo: UserInfo? = null,
    val userData: UserData? = AppConstant.userData,
    val autoLoginUser: AutoLoginResult? = AppConstant.autoLoginUser
) : UiState
