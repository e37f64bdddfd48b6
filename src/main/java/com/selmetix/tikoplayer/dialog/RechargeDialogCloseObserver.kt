/*
 * Dismisses the given RechargeDialog when a CloseRechargeDialog event arrives on FlowEventBus,
 * collecting on the main thread inside the dialog's lifecycleScope so it stops with that scope.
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
 * 接收充值框关闭事件
 */
internal suspend fun observeCloseRechargeDialog(dialog: RechargeDialog) {
    dialog.lifecycleScope.launch(Dispatchers.Main) {
        // The flow is looked up by the event class's simple name, and an event equal to the
        // previous one is skipped.
        FlowEventBus.getFlow(Event.CloseRechargeDialog::class.java.simpleName).distinctUntilChanged()
            .collect { event ->
                dialog.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    // This block runs only while the dialog is at least CREATED; other event types
                    // on the flow are ignored.
                    when (event) {
                        is Event.CloseRechargeDialog -> {
                            dialog.dismiss()
                        }
                        else -> {}
                    }
                }
            }
    }
}
