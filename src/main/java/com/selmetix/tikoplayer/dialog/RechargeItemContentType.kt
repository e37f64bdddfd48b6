/*
 * Gives the grid a content-type lambda whose when has only else, so every index maps to null.
 */
package com.selmetix.tikoplayer.dialog

import com.selmetix.tikoplayer.model.ProductDetail

internal fun RechargeDialog.RechargeItemContentType(items: List<ProductDetail>): (Int) -> Any? =
    { index: Int ->
        when (items[index]) {
            else -> null
        }
    }
