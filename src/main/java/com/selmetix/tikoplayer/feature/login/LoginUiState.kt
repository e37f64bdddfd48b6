package com.selmetix.tikoplayer.feature.login

import com.selmetix.tikoplayer.base.UiState

/**
 * The login dialog's state: the terms box starts unticked, so the user must tick it first.
 */
data class LoginUiState(private val agree: Boolean = false) : UiState {
    /**
     * The flag is private, so callers read it only through isAgree, and a new value needs a new
     * state object.
     */
    fun isAgree(): Boolean = agree
}
