/*
 * Inflates item_recharge for each ProductDetail in the list; because convert binds nothing, every
 * row shows only the layout's static contents.
 */
package com.selmetix.tikoplayer.feature.recharge

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.ProductDetail

class RechargeAdapter :
    BaseQuickAdapter<ProductDetail, BaseViewHolder>(R.layout.item_recharge) {
    override fun convert(holder: BaseViewHolder, item: ProductDetail) {
        // No per-item binding
    }
}
