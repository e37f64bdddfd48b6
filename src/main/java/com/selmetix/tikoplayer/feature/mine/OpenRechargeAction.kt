/*
 * A no-argument callable object that launches RechargeActivity from BaseApp.topAct when invoked.
 */
package com.selmetix.tikoplayer.feature.mine

import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.recharge.RechargeActivity

internal data object OpenRechargeAction : () -> Unit {
    override fun invoke() {
        RechargeActivity.launch(BaseApp.topAct)
    }
}
