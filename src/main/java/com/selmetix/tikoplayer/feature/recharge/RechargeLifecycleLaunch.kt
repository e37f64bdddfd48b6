/*
 * Listens on the event bus for FinishRecharge events and asks the view model to re-query the
 * activity product list.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast

import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
internal fun RechargeLifecycleLaunch(
    lifecycleOwner: LifecycleOwner,
    viewModel: RechargeViewModel
) {
    // Keyed on Unit, so the effect starts once when this enters composition and is not restarted
    // on recomposition.
    LaunchedEffect(key1 = Unit) {
        // The collector runs in the lifecycle owner's scope, not the effect's, so it keeps running
        // after this leaves composition until that scope is cancelled.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // distinctUntilChanged drops an event equal to the one just before it, so that event
            // does not cause a second query.
            FlowEventBus.getFlow(Event.FinishRecharge::class.java.simpleName)
                .distinctUntilChanged()
                .collect { event ->
                    lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        // 订单完成的情况下才刷新
                        if (event is Event.FinishRecharge) {
                            viewModel.sendIntent(RechargeUiIntent.ReQueryActProductList)
                        }
                    }
                }
        }
    }
}
