/*
 * Collects the bus flow keyed by Event.ToPreVideo's simple name and hands each event to a
 * ToPreVideoCollector built from the owner, the state and the activity.
 */
package com.selmetix.tikoplayer.feature.watch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun WatchActivity.observeToPreVideo(owner: LifecycleOwner, state: Lifecycle.State) {
    // An event equal to the one just before it is dropped, so repeated equal events are handled
    // once.
    FlowEventBus.getFlow(Event.ToPreVideo::class.java.simpleName)
        .distinctUntilChanged()
        .collect(ToPreVideoCollector(owner, state, this@observeToPreVideo))
}
