/*
 * Feeds filmEnterResult changes from the view model's UI state into WatchTitleCollector, which
 * fills the title and pager.
 */
package com.selmetix.tikoplayer.feature.watch

import kotlinx.coroutines.flow.distinctUntilChanged

// 响应数据流
internal suspend fun WatchActivity.collectFilmEnter() {
    WatchFilmEnterFlow(viewModel.uiStateFlow)
        .distinctUntilChanged() // 避免重复刷新
        .collect(WatchTitleCollector(this))
}
