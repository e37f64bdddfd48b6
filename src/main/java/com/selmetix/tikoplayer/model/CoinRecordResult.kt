/*
 * Holds one coin record, and every field has a default, so a no-argument instance is possible.
 */
package com.selmetix.tikoplayer.model

data class CoinRecordResult (
    val businessType: Int = 0,
    val content: String = "",
    val contentEn: String = "",
    val createTime: Long = 0,
    val gold: Int = 0,
    val id: Long = 0,
    val orderCode: String = ""
)
