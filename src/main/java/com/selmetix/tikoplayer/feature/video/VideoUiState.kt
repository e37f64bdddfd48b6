/*
 * Holds the video list screen's state: the loaded items, a refresh timestamp, an error flag, and a
 * no-more-pages flag.
 */
package com.selmetix.tikoplayer.feature.video

import com.selmetix.tikoplayer.base.UiState
import com.selmetix.tikoplayer.model.VideoMoreResult

data class VideoUiState(
    val refreshTime: Long = 0L,
    val data: List<VideoMoreResult> = listOf(),
    val isError: Boolean = false,
    val isNoMore: Boolean = false
) : UiState
