/*
 * Keeps a process-wide background flag, registered by BaseApp on ProcessLifecycleOwner. The flag
 * becomes true on pause or stop and false on start or resume.
 */
package com.selmetix.tikoplayer.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ApplicationLifecycleObserver : LifecycleEventObserver {
    companion object {
        var isBackground: Boolean = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                isBackground = false
            }
            Lifecycle.Event.ON_STOP -> {
                isBackground = true
            }
            // ON_PAUSE already marks the app as background before ON_STOP arrives, and other
            // events leave the flag unchanged.
            Lifecycle.Event.ON_PAUSE -> {
                isBackground = true
            }
            Lifecycle.Event.ON_RESUME -> {
                isBackground = false
            }
            else -> {}
        }
    }
}
