/*
 * Video item record: every field has a default, and update takes the current time each time an
 * instance is built without one.
 */
package com.selmetix.tikoplayer.model

data class VideoItemEntity(
    val attachmentId: Long = 0,
    val code: String = "",
    val filmId: Long = 0,
    val id: Long = 0,
    val name: String = "",
    val unlockCoins: Int = 0,

    val attachment: VideoAttachment? = null,
    val update: Long = System.currentTimeMillis()
)
