/*
 * Video entry holding its episode position; only currentSort and episodeCount have no defaults, so
 * every caller must pass both.
 */
package com.selmetix.tikoplayer.model

data class VideoMoreResult(
    val code: String = "",
    val coverPath: String = "",
    val name: String = "",
    val enName: String = "",
    val id: Long = 0,
    val tags: String = "",
    val status: Int = 0,
    val currentSort: Int,//第几集
    val episodeCount:Int,//全集
)
