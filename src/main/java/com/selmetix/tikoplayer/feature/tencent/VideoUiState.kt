package com.selmetix.tikoplayer.feature.tencent

import com.selmetix.tikoplayer.base.UiState
import com.selmetix.tikoplayer.model.CheckPassEntity
import com.selmetix.tikoplayer.model.FilmEnterResult
import com.selmetix.tikoplayer.model.VideoItemEntity

/**
 * state
 */
data class VideoUiState(
    val filmEnterResult: FilmEnterResult? = null,
    val reqFilmEnterResult: FilmEnterResult? = null,
    val currentVideo: VideoItemEntity? = null,
    val preVideo: VideoItemEntity? = null,
    val showCoverPath: Long = 0,
    val unlockCoins: Int = 0,
    val checkPass: CheckPassEntity? = null
) : UiState
