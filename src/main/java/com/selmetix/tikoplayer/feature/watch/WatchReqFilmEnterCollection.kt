/*
 * Feeds reqFilmEnterResult changes into WatchStateCollector, which updates only the collect flag
 * and stored result, not the title.
 */
package com.selmetix.tikoplayer.feature.watch

import kotlinx.coroutines.flow.distinctUntilChanged

// 响应数据流
internal suspend fun WatchActivity.collectReqFilmEnter() {
    WatchReqFilmEnterFlow(viewModel.uiStateFlow)
        .distinctUntilChanged() // 避免重复刷新
        .collect(WatchStateCollector(this))
}
