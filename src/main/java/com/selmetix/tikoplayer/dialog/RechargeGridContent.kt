package com.selmetix.tikoplayer.dialog

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.MutableState
import com.selmetix.tikoplayer.feature.recharge.RechargeViewModel

/**
 * Builds the recharge grid. The header row appears only when activity products exist and
 * isShowFirst is true; regular products always follow, one cell each.
 */
class RechargeGridContent(
    private val viewModel: RechargeViewModel,
    private val isShowFirst: MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {

        // 有活动商品且需要展示时，先放一行活动商品区
        if (viewModel.uiStates.actProductList.isNotEmpty() && isShowFirst.value) {
            // RechargeGridSpan decides how many columns the header row covers.
            lazyVerticalGrid.item(span = RechargeGridSpan) {
                RechargeGridHeader(viewModel)
            }
        }

        lazyVerticalGrid.itemsIndexed(viewModel.uiStates.productList,
            key = RechargeGridKey
        ) { _, product ->
            RechargeGridCell(product, viewModel)
        }
    }
}
