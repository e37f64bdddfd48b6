/*
 * Collects LoginUser events from the bus into a LoginUserCollector, suspending the caller for as
 * long as collection runs.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectLoginUser(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    viewModel: UserInfoViewModel
) {
    // The flow is keyed by the class's simple name, and an event equal to the one just before it
    // is dropped.
    FlowEventBus.getFlow(Event.LoginUser::class.java.simpleName)
        .distinctUntilChanged()
        .collect(LoginUserCollector(lifecycleOwner, minState, viewModel))
}
