/*
 * Collects ReqUserInfo events from the bus into a ReqUserInfoCollector, suspending the caller for
 * as long as collection runs.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectReqUserInfo(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    viewModel: UserInfoViewModel
) {
    // Keyed by the class's simple name; back-to-back equal requests are skipped, so they cause one
    // query.
    FlowEventBus.getFlow(Event.ReqUserInfo::class.java.simpleName)
        .distinctUntilChanged()
        .collect(ReqUserInfoCollector(lifecycleOwner, minState, viewModel))
}
