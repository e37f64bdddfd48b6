package com.selmetix.tikoplayer.life

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Lifecycle callbacks of the owner a composable is shown in, plus onEnterCompose when it enters
 * composition.
 */
interface ComposeLifeCycleListener : DefaultLifecycleObserver {
    fun onEnterCompose(owner: LifecycleOwner) {}
}

/**
 * Shows content; on entering composition calls listener.onEnterCompose once, then hands it the
 * owner's lifecycle events until the content leaves.
 */
@Composable
fun LifeCycleObserverComponent(listener: ComposeLifeCycleListener, content: @Composable () -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Keyed on owner, so a new owner removes the listener from the old lifecycle and calls
    // onEnterCompose again for the new one.
    DisposableEffect(owner) {
        listener.onEnterCompose(owner)
        // addObserver replays the events up to the owner's current state, so onCreate and onStart
        // arrive even if they already happened.
        owner.lifecycle.addObserver(listener)
        onDispose { owner.lifecycle.removeObserver(listener) }
    }
    content()
}
