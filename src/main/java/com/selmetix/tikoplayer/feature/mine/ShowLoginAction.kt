/*
 * A no-argument callable object that delegates to LoginUtil.showLogin when invoked.
 */
package com.selmetix.tikoplayer.feature.mine

import com.selmetix.tikoplayer.feature.login.LoginUtil

internal data object ShowLoginAction : () -> Unit {
    override fun invoke() {
        LoginUtil.showLogin()
    }
}
