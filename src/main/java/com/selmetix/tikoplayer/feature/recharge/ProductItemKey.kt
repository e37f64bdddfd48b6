/*
 * Keys each grid item by its paymentGoodId and ignores the index.
 */
package com.selmetix.tikoplayer.feature.recharge

import com.selmetix.tikoplayer.model.ProductDetail

internal object ProductItemKey {
    operator fun invoke(index: Int,item:ProductDetail)=item.paymentGoodId
}
