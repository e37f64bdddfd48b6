/*
 * Keys grid items by paymentGoodId and ignores the index, so items sharing an id share a key.
 */
package com.selmetix.tikoplayer.dialog

import com.selmetix.tikoplayer.model.ProductDetail

internal object RechargeItemKey : (Int, ProductDetail) -> Any {
    override fun invoke(index: Int, item: ProductDetail): Any =
        item.paymentGoodId
}
