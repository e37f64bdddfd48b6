package com.selmetix.tikoplayer.network

/**
 * A failed answer: the server's code and message (message is msg too).
 */
class ApiException(val code: Int, val msg: String?) : Exception(msg)
