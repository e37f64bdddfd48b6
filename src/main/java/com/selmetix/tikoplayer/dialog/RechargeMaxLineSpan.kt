/*
 * Makes a grid item span scope.maxLineSpan, so in a 3-column grid it takes all 3 columns.
 */
package com.selmetix.tikoplayer.dialog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object RechargeMaxLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(scope.maxLineSpan)
}
