/*
 * Loads a paged video list for a pid and publishes it as UI state: handleIntent routes each intent
 * to queryVideo, which calls the remote API through request and then merges or replaces the stored
 * list.
 */
package com.selmetix.tikoplayer.feature.video

import com.selmetix.tikoplayer.base.BaseUIViewModel
import com.selmetix.tikoplayer.base.UiIntent
import com.selmetix.tikoplayer.model.VideoMoreResult
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class VideoViewModel @Inject constructor(): BaseUIViewModel<VideoUiState, VideoUiIntent>(VideoUiState()) {

    /**
     * page defaults to 1, so a QueryVideo intent always starts the list over.
     */
    private fun queryVideo(pid: Long, page: Int = 1) {
        request({ RetrofitNetwork.windApi.queryVideos(page, pid) }, {
            val videos = mutableListOf<VideoMoreResult>()
            // Pages after the first append to the current list, while page 1 discards it.
            if (page > 1) {
                videos.addAll(uiStateFlow.value.data)
            }
            videos.addAll(it)
            // isNoMore is set only beyond page 1 when fewer than 20 items arrive; for example, 12
            // items on page 3 gives true.
            sendUiState { copy(data = videos, isError = false,
                isNoMore = page > 1 && (it.isEmpty() || it.size < 20) ) }
        }, {
            it.message.toString().toast()
            // On failure the error state is set and the error message is shown as a toast.
            sendUiState { copy(isError = true) }
        })
    }

    override fun handleIntent(intent: UiIntent) {
        when(intent) {
            is VideoUiIntent.QueryVideo -> queryVideo(intent.pid)
            is VideoUiIntent.LoadMore -> queryVideo(intent.pid, intent.page)
        }
    }
}
