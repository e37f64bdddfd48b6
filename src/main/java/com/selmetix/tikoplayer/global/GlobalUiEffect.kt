package com.selmetix.tikoplayer.global

/**
 * App-wide effects screens observe over FlowEventBus: a sign-in or a user query has succeeded.
 */
sealed class GlobalUiEffect {
    /**
     * Each instance carries its creation time, so two effects made at different moments are
     * unequal as data values.
     */
    data class SignInSuccess(val time: Long = System.currentTimeMillis()) : GlobalUiEffect()
    data class QueryUserSuccess(val time: Long = System.currentTimeMillis()) : GlobalUiEffect()
}
