/*
 * Receives login progress: loading start, account data via requestLogin, or done.
 */
package com.selmetix.tikoplayer.utils.login

interface ThirdLoginListener {
    fun showLoading()
    fun requestLogin(
        userId: String,
        accessToken: String,
        type: Int,
        fullName: String,
        email: String,
        photoUrl: String
    )

    fun done()
}
