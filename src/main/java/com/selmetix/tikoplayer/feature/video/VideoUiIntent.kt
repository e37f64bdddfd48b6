/*
 * Intents for the video list: QueryVideo loads the list for a pid, and LoadMore asks for a given
 * page of that pid.
 */
package com.selmetix.tikoplayer.feature.video

import com.selmetix.tikoplayer.base.UiIntent

sealed class VideoUiIntent : UiIntent {
    data class QueryVideo(val pid: Long) : VideoUiIntent()

    data class LoadMore(val pid: Long, val page: Int) : VideoUiIntent()
}
