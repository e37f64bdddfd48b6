/*
 * Base holding the listener that login objects report to, plus a main scope.
 */
package com.selmetix.tikoplayer.utils.login

import kotlinx.coroutines.MainScope

open class LoginUtil {
    var listener: ThirdLoginListener? = null

    val scope by lazy {
        MainScope()
    }
}
