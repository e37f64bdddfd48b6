/*
 * Contract for view models that react to each dispatched UI intent.
 */
package com.selmetix.tikoplayer.base

interface IViewModelHandle<S : UiState, I : UiIntent> {

    fun handleEvent(event: I)

}
