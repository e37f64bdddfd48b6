/*
 * Carries a version string for the version screen; it is empty by default.
 */
package com.selmetix.tikoplayer.feature.uc

import com.selmetix.tikoplayer.base.UiState

data class VersionUiState(val version: String = "") : UiState
