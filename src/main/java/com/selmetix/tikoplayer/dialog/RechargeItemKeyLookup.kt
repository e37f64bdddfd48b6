/*
 * Adapts RechargeItemKey to the grid's index-only key parameter by looking the item up in items.
 */
package com.selmetix.tikoplayer.dialog

import com.selmetix.tikoplayer.model.ProductDetail

internal fun RechargeDialog.RechargeItemKeyLookup(items: List<ProductDetail>): (Int) -> Any =
    { index: Int ->
        RechargeItemKey(index, items[index])
    }
