/*
 * Dismisses the given RechargeDialog when a CancelRecharge event arrives on FlowEventBus. The call
 * returns once the coroutine is launched; collection then runs on the main thread in the dialog's
 * lifecycleScope and ends when that scope is cancelled.
 */
package com.selmetix.tikoplayer.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 接收取消充值事件
 */
internal suspend fun observeCancelRecharge(dialog: RechargeDialog) {
    dialog.lifecycleScope.launch(Dispatchers.Main) {
        // The bus key is the event class's simple name, and distinctUntilChanged drops any event
        // equal to the one just before it.
        FlowEventBus.getFlow(Event.CancelRecharge::class.java.simpleName).distinctUntilChanged()
            .collect { event ->
                dialog.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    when (event) {
                        is Event.CancelRecharge -> {
                           dialog.dismiss()
                        }
                        else -> {}
                    }
                }
            }
    }
}
