/*
 * A no-argument callable object that launches WatchHistoryActivity from BaseApp.topAct each time
 * it is invoked.
 */
package com.selmetix.tikoplayer.feature.mine

import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.watch.WatchHistoryActivity

internal data object OpenWatchHistoryAction : () -> Unit {
    override fun invoke() {
        WatchHistoryActivity.launch(BaseApp.topAct)
    }
}
