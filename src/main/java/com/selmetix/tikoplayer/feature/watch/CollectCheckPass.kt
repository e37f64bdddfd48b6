/*
 * Suspends while collecting the view model's UI states and jumping pages on each check-pass value.
 */
package com.selmetix.tikoplayer.feature.watch

suspend fun WatchActivity.collectCheckPass() {
    CheckPassFlow(viewModel.uiStateFlow)
        .collect(JumpToCheckPassCollector(this))
}
