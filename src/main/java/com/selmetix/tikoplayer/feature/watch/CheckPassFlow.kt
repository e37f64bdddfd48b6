/*
 * Turns a flow of video UI states into a flow of their check-pass values, which may be null. It
 * does this by wrapping each downstream collector in a CheckPassMapCollector.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.feature.tencent.VideoUiState
import com.selmetix.tikoplayer.model.CheckPassEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckPassFlow(private val flow: Flow<VideoUiState>) :
    Flow<CheckPassEntity?> {

    override suspend fun collect(collector: FlowCollector<CheckPassEntity?>) {
        flow.collect(CheckPassMapCollector(collector))
    }

}
