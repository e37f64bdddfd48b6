/*
 * Supplies a lazy grid span function that stretches each item across the full width of its row.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class RechargeGridSpan() :
    (LazyGridItemSpanScope) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }
}
