/*
 * Holds one past recharge entry, where paymentPrice is a String rather than ProductDetail's Float.
 */
package com.selmetix.tikoplayer.model

data class RechargeRecordResult(
    val paymentType: Int = 0,
    val convertGold: Int = 0,
    val createTime: Long = 0,
    val id: Long = 0,
    val orderCode: String = "",
    val paymentPrice: String = "",
    val paymentUnit: Int = 0,
    val rechargeType: Int = 0
)
