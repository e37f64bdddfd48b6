/*
 * Reacts to bus events for the watch screen; only LoginUser does anything, and every other event
 * is ignored.
 */
package com.selmetix.tikoplayer.feature.watch

import android.util.Log
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.feature.tencent.VideoUiIntent

internal fun handleWatchEvent(
    event: Event,
    activity: WatchActivity,
) {
    when (event) {
        is Event.LoginUser -> {
            Log.d("Wind", "LoginUser")
            activity.queryPath()
            // Re-requests the film's enter data now that a user is logged in.
            activity.viewModel.sendUiIntent(VideoUiIntent.QueryEnter(activity.filmId.toString()))
        }

        else -> Unit
    }
}
