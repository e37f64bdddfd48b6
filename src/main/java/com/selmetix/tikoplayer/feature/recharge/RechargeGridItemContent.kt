/*
 * Renders one recharge grid cell: the product at the given index is shown as a non-dialog item,
 * and its order tap goes through ProductClickAction with the view model.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.selmetix.tikoplayer.model.ProductDetail

class RechargeGridItemContent(
    private val items: List<ProductDetail>,
    private val viewModel: RechargeViewModel
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val item = items[index]
        RechargeItem(
            item = item,
            isDialog = false,
            orderCall = ProductClickAction(item, viewModel, index)::invoke
        )
    }
}
