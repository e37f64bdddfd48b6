/*
 * Marker type for the screen state a view model holds.
 */
package com.selmetix.tikoplayer.base

import androidx.annotation.Keep

@Keep
interface UiState
