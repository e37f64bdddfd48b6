/*
 * Opens PrivacyActivity from BaseApp.topAct with argument 2, where OpenPrivacyAction passes 1.
 */
package com.selmetix.tikoplayer.feature.mine

import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.web.PrivacyActivity

internal data object OpenAgreementAction : () -> Unit {
    override fun invoke() {
        PrivacyActivity.launch(BaseApp.topAct, 2)
    }
}
