/*
 * Downstream adapter for WatchFilmEnterFlow: each upstream state emits its filmEnterResult, null
 * included, so null filtering happens later in WatchTitleCollector.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.feature.tencent.VideoUiState
import com.selmetix.tikoplayer.model.FilmEnterResult
import kotlinx.coroutines.flow.FlowCollector

internal class WatchFilmEnterMapCollector(
    private val collector: FlowCollector<FilmEnterResult?>,
) : FlowCollector<VideoUiState> {
    override suspend fun emit(value: VideoUiState) {
        collector.emit(value.filmEnterResult)
    }
}
