/*
 * Forwards only the checkPass field of each UI state to the wrapped collector. Null values are
 * forwarded too.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.feature.tencent.VideoUiState
import com.selmetix.tikoplayer.model.CheckPassEntity

import kotlinx.coroutines.flow.FlowCollector

class CheckPassMapCollector(private val collector: FlowCollector<CheckPassEntity?>) :
    FlowCollector<VideoUiState> {

    override suspend fun emit(value: VideoUiState) {
        collector.emit(value.checkPass)
    }
}
