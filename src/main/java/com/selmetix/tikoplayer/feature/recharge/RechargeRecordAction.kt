/*
 * A callback that opens the account record screen from the app's current top activity.
 */
package com.selmetix.tikoplayer.feature.recharge

import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.record.AccountRecordActivity

internal class RechargeRecordAction :
    () -> Unit {

    override fun invoke() {
        AccountRecordActivity.launch(BaseApp.topAct)
    }
}
