/*
 * Launches previous-video event observation on the main dispatcher in the activity's lifecycle
 * scope, using the activity as owner and CREATED as the state.
 */
package com.selmetix.tikoplayer.feature.watch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun WatchActivity.launchObserveToPreVideo() {
    lifecycleScope.launch(Dispatchers.Main) {
        observeToPreVideo(this@launchObserveToPreVideo, Lifecycle.State.CREATED)
    }
}
