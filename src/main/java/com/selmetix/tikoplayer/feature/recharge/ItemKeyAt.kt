/*
 * Turns an index-and-item key function into an index-only lookup by reading items[index].
 */
package com.selmetix.tikoplayer.feature.recharge

import com.selmetix.tikoplayer.model.ProductDetail

class ItemKeyAt(
    private val key: (index: Int, item: ProductDetail) -> Any?,
    private val items: List<ProductDetail>
) {
    operator fun invoke(index: Int)=key(index, items[index])

}
