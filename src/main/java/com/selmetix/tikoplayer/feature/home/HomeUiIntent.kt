/*
 * Requests the home screen can issue: load banner, load list, or load a numbered page.
 */
package com.selmetix.tikoplayer.feature.home

import com.selmetix.tikoplayer.base.UiIntent

/**
 * Home 页面的所有可能意图
 */
sealed class HomeUiIntent: UiIntent {
    object QueryBanner: HomeUiIntent()
    object QueryList: HomeUiIntent()
    data class LoadMoreAll(val page: Int): HomeUiIntent()
}
