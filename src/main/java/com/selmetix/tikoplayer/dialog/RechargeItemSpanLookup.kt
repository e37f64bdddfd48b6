package com.selmetix.tikoplayer.dialog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.selmetix.tikoplayer.model.ProductDetail

/**
 * 定义RechargeItem的占比
 */
internal fun RechargeDialog.RechargeItemSpanLookup(items: List<ProductDetail>): (LazyGridItemSpanScope, Int) -> GridItemSpan =
    { scope: LazyGridItemSpanScope, index: Int ->
        RechargeItemSpan(scope,index,items[index])
    }
