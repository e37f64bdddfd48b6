package com.selmetix.tikoplayer.feature.home

import com.selmetix.tikoplayer.base.BaseUIViewModel
import com.selmetix.tikoplayer.base.UiIntent
import com.selmetix.tikoplayer.network.RetrofitNetwork
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Home feed: the banners, the film sections, and the later pages that load-more appends; an empty
 * later page means there is nothing more. A new first page starts the later pages over.
 */
@HiltViewModel
class HomeViewModel @Inject constructor() :
    BaseUIViewModel<HomeUiState, HomeUiIntent>(HomeUiState()) {

    /**
     * QueryList clears moreAll and isNoMoreData, so load-more starts over after a refresh.
     * LoadMoreAll sets moreAll to just the page it fetched. An empty page sets isNoMoreData to
     * true.
     */
    override fun handleIntent(intent: UiIntent) {
        when (intent) {
            is HomeUiIntent.QueryBanner -> request({ RetrofitNetwork.windApi.queryBanner() }, onSuccess = {
                sendUiState { copy(banner = it) }
            })

            is HomeUiIntent.QueryList -> request({ RetrofitNetwork.windApi.queryHomeList() }, onSuccess = {
                sendUiState { copy(video = it, moreAll = emptyList(), isNoMoreData = false) }
            })

            is HomeUiIntent.LoadMoreAll -> request({ RetrofitNetwork.windApi.loadMoreAll(intent.page) }, onSuccess = {
                sendUiState { copy(moreAll = it, isNoMoreData = it.isEmpty()) }
            })
        }
    }
}
