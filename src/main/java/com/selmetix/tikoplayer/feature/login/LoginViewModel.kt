/*
 * Holds login screen state in a Hilt-provided view model that starts from a default LoginUiState;
 * handleIntent takes no action.
 */
package com.selmetix.tikoplayer.feature.login

import com.selmetix.tikoplayer.base.BaseUIViewModel
import com.selmetix.tikoplayer.base.UiIntent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor() :
    BaseUIViewModel<LoginUiState, LoginIntent>(LoginUiState()) {
    override fun handleIntent(intent: UiIntent) {

    }
}
