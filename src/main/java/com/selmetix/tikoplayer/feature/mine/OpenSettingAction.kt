/*
 * A no-argument callable object that launches SettingActivity from BaseApp.topAct when invoked.
 */
package com.selmetix.tikoplayer.feature.mine

import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.set.SettingActivity

internal data object OpenSettingAction : () -> Unit {
    override fun invoke() {
        SettingActivity.launch(BaseApp.topAct)
    }
}
