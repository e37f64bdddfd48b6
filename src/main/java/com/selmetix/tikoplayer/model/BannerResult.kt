package com.selmetix.tikoplayer.model

/**
 * A home banner: businessUrl is a tiko:// link or a web page.
 */
data class BannerResult(
    val name: String? = "",
    val coverPath: String? = "",
    val businessUrl: String? = ""
)
