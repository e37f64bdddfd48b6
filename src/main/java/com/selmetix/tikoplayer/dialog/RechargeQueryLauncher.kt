/*
 * Builds a suspend block for a recharge dialog. It first asks the view model to query act and
 * recommendation data. It then listens for FinishRecharge events for as long as the lifecycle
 * owner lives, and hands each one to FinishRechargeHandler along with the shared isShowFirst
 * state.
 */
package com.selmetix.tikoplayer.dialog

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.recharge.RechargeUiIntent
import com.selmetix.tikoplayer.feature.recharge.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal fun RechargeDialog.RechargeQueryLauncher(
    viewModel: RechargeViewModel,
    lifecycleOwner: LifecycleOwner,
    isShowFirst: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    viewModel.sendIntent(RechargeUiIntent.QueryActAndRecommend(null, 2))
    launch {
        // The collector runs in lifecycleScope on the main thread, so it is tied to the owner and
        // not to the calling coroutine, and the outer launch completes at once.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The flow is looked up by the event class's simple name. distinctUntilChanged drops
            // any value equal to the one just before it.
            FlowEventBus.getFlow(Event.FinishRecharge::class.java.simpleName)
                .distinctUntilChanged()
                .collect {
                    // The collector suspends until the lifecycle is at least CREATED, and then
                    // runs the handler for this event.
                    lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, FinishRechargeHandler(it, isShowFirst))
                }
        }
    }
}
