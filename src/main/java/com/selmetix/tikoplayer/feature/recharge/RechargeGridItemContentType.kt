package com.selmetix.tikoplayer.feature.recharge

import com.selmetix.tikoplayer.model.ProductDetail

/**
 * Every index yields null, so no product gets its own content type.
 */
class RechargeGridItemContentType(
    private val items: List<ProductDetail>
) : (Int) -> Any? {
    // Reads the item at the index, but assigns no content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list, even though the result is
        // discarded.
        items[index]
        return null
    }
}
