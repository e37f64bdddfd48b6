/*
 * Fetches recommended videos on a QueryRecommendList intent, runs the call through the base
 * class's request helper, and writes a successful result into the UI state.
 */
package com.selmetix.tikoplayer.feature.list

import com.selmetix.tikoplayer.base.BaseUIViewModel
import com.selmetix.tikoplayer.base.UiIntent
import com.selmetix.tikoplayer.network.RetrofitNetwork
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeWatchViewModel @Inject constructor() :
    BaseUIViewModel<HomeWatchUiState, HomeWatchUiIntent>(HomeWatchUiState()) {

    private fun queryRecommendList() {
        request(block = {
            RetrofitNetwork.windApi.recommendList()
        }, onSuccess = { list ->
            sendUiState {
                // copy keeps any other state fields and replaces only the list.
                copy(recommendList = list)
            }
        })
    }

    override fun handleIntent(intent: UiIntent) {
        // Any other intent is ignored.
        when (intent) {
            is HomeWatchUiIntent.QueryRecommendList -> {
                queryRecommendList()
            }
        }
    }
}
