/*
 * Lists the requests the recharge screen can send as one sealed hierarchy, so a `when` over it can
 * cover every case. Each case carries only what its request needs: query filters, a chosen product
 * with its grid index, or the purchase identifiers used to verify an order.
 */
package com.selmetix.tikoplayer.feature.recharge

import com.selmetix.tikoplayer.base.UiIntent
import com.selmetix.tikoplayer.model.ProductDetail

sealed class RechargeUiIntent : UiIntent {
    data class QueryActAndRecommend(
        val rechargeActivityType: Int?,
        val recommendStatus: Int
    ) : RechargeUiIntent()

    data object ReQueryActProductList : RechargeUiIntent()

    data class VerifyOrder(
        val orderCode: String,
        val purchaseToken: String,
        val rechargeConfigId: Int,
        val thirdPaymentOrderId: String
    ) : RechargeUiIntent()

    data class PreOrder(
        val index: Int,
        val item: ProductDetail
    ) : RechargeUiIntent()

    data class QueryActProductList(
        val isAll: Boolean
    ) : RechargeUiIntent()

    data class QueryProductList(
        val rechargeActivityType: Int?,
        val recommendStatus: Int
    ) : RechargeUiIntent()
}
