/*
 * Maps a VideoUiState flow to its filmEnterResult field: each collection subscribes to upstream
 * and wraps the downstream collector in WatchFilmEnterMapCollector, so nulls pass through
 * unchanged.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.feature.tencent.VideoUiState
import com.selmetix.tikoplayer.model.FilmEnterResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WatchFilmEnterFlow(
    private val upstream: Flow<VideoUiState>,
) : Flow<FilmEnterResult?> {
    override suspend fun collect(collector: FlowCollector<FilmEnterResult?>) {
        upstream.collect(WatchFilmEnterMapCollector(collector))
    }
}
