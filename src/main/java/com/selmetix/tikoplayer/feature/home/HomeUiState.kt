/*
 * Immutable home state where all three lists start empty, so a fresh state shows nothing, and
 * isNoMoreData starts false.
 */
package com.selmetix.tikoplayer.feature.home

import com.selmetix.tikoplayer.base.UiState
import com.selmetix.tikoplayer.model.BannerResult
import com.selmetix.tikoplayer.model.HomeVideoResult

data class HomeUiState(
    val banner: List<BannerResult> = emptyList(),
    val video: List<HomeVideoResult> = emptyList(),
    val moreAll: List<HomeVideoResult> = emptyList(),

    // for multiple page query
    val isNoMoreData: Boolean = false
) : UiState
