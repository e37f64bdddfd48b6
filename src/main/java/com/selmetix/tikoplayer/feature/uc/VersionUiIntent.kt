/*
 * Declares CheckVersion, the only intent VersionViewModel handles.
 */
package com.selmetix.tikoplayer.feature.uc

import com.selmetix.tikoplayer.base.UiIntent

sealed class VersionUiIntent : UiIntent {
    data object CheckVersion : VersionUiIntent()
}
