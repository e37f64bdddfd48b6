/*
 * Turns a span function that takes scope, index and product into a scope-and-index callback by
 * fetching the product at that index.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.selmetix.tikoplayer.model.ProductDetail

class ItemSpanAt(
    private val span: (LazyGridItemSpanScope, Int, ProductDetail) -> GridItemSpan,
    private val items: List<ProductDetail>
) {
    operator fun invoke(scope: LazyGridItemSpanScope, index: Int)=span(scope, index, items[index])
}
