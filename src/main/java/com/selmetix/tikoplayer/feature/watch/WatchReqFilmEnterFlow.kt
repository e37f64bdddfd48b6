/*
 * Same mapping as WatchFilmEnterFlow but for reqFilmEnterResult: collecting subscribes to upstream
 * through WatchReqFilmEnterMapCollector, emitting one value, possibly null, per upstream state.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.feature.tencent.VideoUiState
import com.selmetix.tikoplayer.model.FilmEnterResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WatchReqFilmEnterFlow(
    private val upstream: Flow<VideoUiState>,
) : Flow<FilmEnterResult?> {
    override suspend fun collect(collector: FlowCollector<FilmEnterResult?>) {
        upstream.collect(
            WatchReqFilmEnterMapCollector(collector)
        )
    }
}
