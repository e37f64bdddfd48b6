/*
 * Holds one video entry; every field has a default, and only enName and introduce may be null.
 */
package com.selmetix.tikoplayer.model

data class HomeVideoItem(
    val id: Long = 0L,
    val code: String = "",
    val coverPath: String = "",
    val enName: String? = "",
    val name: String = "",
    val tags: String = "",
    val introduce: String? = null
)
