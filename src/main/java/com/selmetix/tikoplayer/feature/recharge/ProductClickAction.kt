/*
 * Handles a tap on one recharge product: it logs a click event, stores the product id in
 * GooglePayUtil.rechargeConfigId, then sends a PreOrder intent carrying the index and item.
 */
package com.selmetix.tikoplayer.feature.recharge

import com.selmetix.common.utils.GooglePayUtil
import com.selmetix.tikoplayer.model.ProductDetail
import com.selmetix.tikoplayer.utils.EventTrack

internal class ProductClickAction(
    private val item: ProductDetail,
    private val viewModel: RechargeViewModel,
    private val index: Int
) {
    operator fun invoke() {
        EventTrack.event("Recharge_page_Click")
        GooglePayUtil.rechargeConfigId = item.id
        viewModel.sendIntent(RechargeUiIntent.PreOrder(index, item))
    }
}
