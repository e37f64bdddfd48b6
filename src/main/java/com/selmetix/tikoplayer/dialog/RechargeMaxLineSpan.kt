package com.selmetix.tikoplayer.dialog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Makes the grid item fill the whole row, whatever the column count.
 */
private object RechargeMaxLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(p1.maxLineSpan)
}
