/*
 * Turns each received check-pass value into a page jump on the activity.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.model.CheckPassEntity

import kotlinx.coroutines.flow.FlowCollector

internal class JumpToCheckPassCollector(private val activity: WatchActivity) :
    FlowCollector<CheckPassEntity?> {

    override suspend fun emit(value: CheckPassEntity?) {
        // A null entity or null position becomes -1, so only non-negative positions reach
        // jumpToPage; position 3 jumps to page 3, while -1 does nothing.
        value?.run { position }.run { this ?: -1 }
            .takeIf { it >= 0 }
            ?.let { activity.jumpToPage(it, false) }
    }

}
