/*
 * Produces the per-index cell for the dialog's recharge grid. Each index renders its ProductDetail
 * as a RechargeItem in dialog mode. A click records a tracking event, stores the product id in
 * GooglePayUtil, and then sends a PreOrder intent carrying both the index and the item.
 */
package com.selmetix.tikoplayer.dialog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.selmetix.common.utils.GooglePayUtil
import com.selmetix.tikoplayer.feature.recharge.RechargeItem
import com.selmetix.tikoplayer.feature.recharge.RechargeUiIntent
import com.selmetix.tikoplayer.feature.recharge.RechargeViewModel
import com.selmetix.tikoplayer.model.ProductDetail
import com.selmetix.tikoplayer.utils.EventTrack

internal fun RechargeDialog.RechargeItemsContent(
    items: List<ProductDetail>,
    viewModel: RechargeViewModel,
): @Composable() (LazyGridItemScope.(Int) -> Unit) =
    { index ->
        items[index].let { item ->
            RechargeItem(item = item, isDialog = true) {
                EventTrack.event("Recharge_panel_Click")

                // This is a global value set on each click, so it holds the id of the most
                // recently tapped product.
                GooglePayUtil.rechargeConfigId = item.id

                viewModel.sendIntent(
                    RechargeUiIntent.PreOrder(
                        index,
                        item
                    )
                )
            }
        }
    }
