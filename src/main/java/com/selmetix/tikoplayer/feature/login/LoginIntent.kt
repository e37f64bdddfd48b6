package com.selmetix.tikoplayer.feature.login

import com.selmetix.tikoplayer.base.UiIntent

/**
 * Requests the login dialog sends to its view model.
 */
sealed class LoginIntent : UiIntent
