/*
 * Opens PrivacyActivity from BaseApp.topAct with argument 1, where OpenAgreementAction passes 2.
 */
package com.selmetix.tikoplayer.feature.mine

import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.web.PrivacyActivity

internal data object OpenPrivacyAction : () -> Unit {
    override fun invoke() {
        PrivacyActivity.launch(BaseApp.topAct, 1)
    }
}
