/*
 * Copies a non-null enter result into the activity's isCollect flag and filmEnterResult; null
 * values are skipped, leaving the previous state in place.
 */
package com.selmetix.tikoplayer.feature.watch

import com.selmetix.tikoplayer.model.FilmEnterResult
import kotlinx.coroutines.flow.FlowCollector

internal class WatchStateCollector(
    private val activity: WatchActivity,
) : FlowCollector<FilmEnterResult?> {
    override suspend fun emit(value: FilmEnterResult?) {
        value?.let {
            activity.isCollect = it.isCollect
            activity.filmEnterResult = it
        }
    }
}
