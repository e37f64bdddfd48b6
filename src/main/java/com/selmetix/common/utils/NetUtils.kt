/*
 * Picks the API base URL for a build flavor. Unknown flavors get the "tiko" URL.
 */
package com.selmetix.common.utils

/**
 * 网络公共配置
 */
object NetUtils {

    fun getBaseUrl(flavor:String): String {
        return when (flavor) {
            "tiko" -> "https://www.api-one.example/"
            "foxtv" -> "https://www.api-two.example/"
            else -> "https://www.api-one.example/"
        }
    }
}
