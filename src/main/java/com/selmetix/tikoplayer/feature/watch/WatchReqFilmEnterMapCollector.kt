/*
 * Emits each state's reqFilmEnterResult to the wrapped collector; repeated equal values are
 * dropped afterwards by distinctUntilChanged in collectReqFilmEnter.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.feature.tencent.VideoUiState
import com.selmetix.tikoplayer.model.FilmEnterResult
import kotlinx.coroutines.flow.FlowCollector

internal class WatchReqFilmEnterMapCollector(
    private val collector: FlowCollector<FilmEnterResult?>,
) : FlowCollector<VideoUiState> {
    override suspend fun emit(value: VideoUiState) {
        collector.emit(value.reqFilmEnterResult)
    }
}
