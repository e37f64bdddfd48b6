/*
 * Listens on the event bus for requests to load the login user's full information, and calls
 * queryPath for each distinct ReqUserInfo event while the activity is at least CREATED.
 */
package com.selmetix.tikoplayer.feature.watch

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 拉取登录用户所有信息的任务
 */
internal suspend fun WatchActivity.observeReqUserInfo() {
    val minState = Lifecycle.State.CREATED
    // This starts the collection and returns at once; the collection ends with lifecycleScope.
    this.lifecycleScope.launch(Dispatchers.Main) {
        FlowEventBus.getFlow(Event.ReqUserInfo::class.java.simpleName)
            .distinctUntilChanged()
            .collect { event ->
                lifecycle.whenStateAtLeast(minState){
                    // Any other event type that arrives under this key is ignored.
                    when (event) {
                        is Event.ReqUserInfo -> {
                            Log.d("Wind","ReqUserInfo")
                            queryPath()
                        }
                        else -> {
                        }
                    }
                }
            }
    }
}
