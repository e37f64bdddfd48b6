/*
 * Pairs the user's gold balance with the available offers, an empty list by default.
 */
package com.selmetix.tikoplayer.model

data class RechargeData(
    val userGold: Int = 0,
    val rechargeConfigs: List<ProductDetail> = emptyList<ProductDetail>()
)
