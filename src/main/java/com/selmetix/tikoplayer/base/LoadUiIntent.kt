/*
 * Screen load states: a loading toggle, content shown, or an error message.
 */
package com.selmetix.tikoplayer.base

sealed class LoadUiIntent {

    data class Loading(var isShow: Boolean): LoadUiIntent()

    object ShowContentView : LoadUiIntent()

    data class Error(val msg: String): LoadUiIntent()

}
