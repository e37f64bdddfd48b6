/*
 * Holds the home watch screen's state: the recommended videos, empty until loaded.
 */
package com.selmetix.tikoplayer.feature.list

import com.selmetix.tikoplayer.base.UiState
import com.selmetix.tikoplayer.model.VideoRecommendResult

data class HomeWatchUiState(
    val recommendList: List<VideoRecommendResult> = emptyList(),
) : UiState
