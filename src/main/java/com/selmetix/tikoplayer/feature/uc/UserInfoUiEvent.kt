package com.selmetix.tikoplayer.feature.uc

import com.selmetix.tikoplayer.model.UserInfo

/**
 * Results of a user info query made elsewhere, handed to screens over FlowEventBus.
 */
sealed class UserInfoUiEvent {
    data class QueryUserInfoSuccess(val userInfo: UserInfo) : UserInfoUiEvent()
    /**
     * message may be null, so a failure can arrive with no text.
     */
    data class QueryUserInfoFailure(val message: String?) : UserInfoUiEvent()
}
