/*
 * Holds recharge screen state; defaults mean no pending order, zero gold and empty product lists.
 */
package com.selmetix.tikoplayer.feature.recharge

import com.selmetix.tikoplayer.base.UiState
import com.selmetix.tikoplayer.model.ProductDetail

data class RechargeUiState(
    val preGoodId: Int = 0,
    val preOrder: String = "",
    val userGold: Int = 0,
    val productList: List<ProductDetail> = emptyList(),
    val actProductList: List<ProductDetail> = emptyList(),
) : UiState
