/*
 * Fills a lazy grid with recharge products taken from RechargeViewModel's UI state. When activity
 * products exist and isShowFirst is true, one row spanning all columns shows the first activity
 * product before the regular products. Each regular product becomes a grid item whose click logs a
 * tracking event, stores the product id in GooglePayUtil and sends a PreOrder intent to the view
 * model.
 */
package com.selmetix.tikoplayer.dialog

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.MutableState
import com.selmetix.common.utils.GooglePayUtil
import com.selmetix.tikoplayer.feature.recharge.RechargeAct
import com.selmetix.tikoplayer.feature.recharge.RechargeItem
import com.selmetix.tikoplayer.feature.recharge.RechargeUiIntent
import com.selmetix.tikoplayer.feature.recharge.RechargeViewModel
import com.selmetix.tikoplayer.utils.EventTrack

class RechargeGridContent(
    private val viewModel: RechargeViewModel,
    private val isShowFirst: MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {

        // 有活动商品且需要展示时，先放一行活动商品区
        if (viewModel.uiStates.actProductList.isNotEmpty() && isShowFirst.value) {
            // RechargeMaxLineSpan makes the header row cover every column.
            lazyVerticalGrid.item(span = RechargeMaxLineSpan) {
                RechargeAct(0, viewModel, viewModel.uiStates.actProductList[0], false)
            }
        }

        // Items are keyed by RechargeItemKey, and index counts positions in productList only, so
        // the activity row never shifts it.
        lazyVerticalGrid.itemsIndexed(viewModel.uiStates.productList,
            key = RechargeItemKey
        ) { index, product ->
            RechargeItem(product, true) {
                EventTrack.event("Recharge_panel_Click")
                GooglePayUtil.rechargeConfigId = product.id
                viewModel.sendIntent(RechargeUiIntent.PreOrder(index, product))
            }
        }
    }
}
