/*
 * Applies a non-null enter result to the screen: stores the collect flag and result, shows the
 * name as the title, and starts the pager only when episodes exist.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.model.FilmEnterResult
import com.selmetix.tikoplayer.utils.roll
import kotlinx.coroutines.flow.FlowCollector

internal class WatchTitleCollector(
    private val activity: WatchActivity,
) : FlowCollector<FilmEnterResult?> {
    override suspend fun emit(value: FilmEnterResult?) {
        value?.let {
            activity.isCollect = it.isCollect
            activity.filmEnterResult = it
            activity.binding.tvTitle.text = "${it.name}  1"
            activity.binding.tvTitle.roll()
            // A null or empty episode list leaves the pager uninitialised.
            if (it.filmEpisodes?.isNotEmpty() == true) {
                activity.initPager()
            }
        }
    }
}
