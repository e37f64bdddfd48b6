/*
 * Subscribes the WatchActivity to login-user events from the event bus and passes each distinct
 * event to a WatchEventCollector on the main thread.
 */
package com.selmetix.tikoplayer.feature.watch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 刷新登录用户的任务
 */
internal suspend fun WatchActivity.observeLoginUser() {
    val minState = Lifecycle.State.CREATED
    // launch returns at once, so this suspend function does not wait for the collection, which
    // stops when lifecycleScope is cancelled.
    this.lifecycleScope.launch(Dispatchers.Main) {
        // The bus key is the event class's simple name.
        FlowEventBus.getFlow(Event.LoginUser::class.java.simpleName)
            .distinctUntilChanged()
            .collect(WatchEventCollector(this@observeLoginUser, minState, this@observeLoginUser))
    }
}
