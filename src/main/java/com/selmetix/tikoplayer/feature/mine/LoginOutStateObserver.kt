/*
 * Subscribes to login-out state events on the event bus and hands each one that differs from the
 * previous event to LoginOutStateCollector, together with the owner, minimum state and view model
 * it needs.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class LoginOutStateObserver constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val viewModel: UserInfoViewModel,
) {
    suspend fun observe() {
        FlowEventBus.getFlow(Event.LoginOutState::class.java.simpleName)
            .distinctUntilChanged()
            .collect(LoginOutStateCollector(lifecycleOwner, minState, viewModel))
    }
}
