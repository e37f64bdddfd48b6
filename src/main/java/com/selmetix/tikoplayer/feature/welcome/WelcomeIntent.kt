/*
 * The requests the welcome activity sends its view model: log in, check access, or open an episode
 * from a link.
 */
package com.selmetix.tikoplayer.feature.welcome

import com.selmetix.tikoplayer.base.UiIntent

sealed class WelcomeIntent : UiIntent {

    /**
     * 自动登录
     */
    data object AutoLogin : WelcomeIntent()

    /**
     * 检测连接
     */
    data object CheckAccess : WelcomeIntent()

    /**
     * 深度链接
     */
    data class DeepLink(val episodeId: Long) : WelcomeIntent()
}
