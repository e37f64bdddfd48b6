/*
 * Forwards each bus event to handleWatchEvent on the activity, but only while the owner's
 * lifecycle is at least minState.
 */
package com.selmetix.tikoplayer.feature.watch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import kotlinx.coroutines.flow.FlowCollector

internal class WatchEventCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val activity: WatchActivity,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // Suspends emit until that state is reached, so events wait rather than being dropped.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            handleWatchEvent(value, activity)
        }
    }
}
