package com.selmetix.tikoplayer.feature.tencent

import com.selmetix.tikoplayer.base.UiIntent

/**
 * intent
 */
sealed class VideoUiIntent : UiIntent {

    /**
     * 进入短剧
     */
    data class Enter(val filmId: String) : VideoUiIntent()

    /**
     * 进入短剧
     */
    data class QueryEnter(val filmId: String) : VideoUiIntent()

    /**
     * 检查剧集是否锁定
     */
    data class CheckEpisode(
        val filmId: Long,
        val episodeId: Long,
        val position: Int
    ) : VideoUiIntent()

    /**
     * 短剧播放真实需要地址
     */
    data class QueryPath(
        val filmId: Long,
        val episodeId: Long,
        val unlockCoins: Int = 0,
        val isTrySee: Int = 0
    ) : VideoUiIntent()
}
