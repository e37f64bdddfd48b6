/*
 * Intents for the home watch screen; the only one requests the recommend list.
 */
package com.selmetix.tikoplayer.feature.list

import com.selmetix.tikoplayer.base.UiIntent

sealed class HomeWatchUiIntent : UiIntent {

    object QueryRecommendList : HomeWatchUiIntent()

}
