/*
 * Welcome screen state, holding an episode id that defaults to 0.
 */
package com.selmetix.tikoplayer.feature.welcome

import com.selmetix.tikoplayer.base.UiState

data class WelcomeUiState(
    val test: String = "",
    val episodeId: Long = 0
) : UiState
