/*
 * Gives a lazy-grid item a span of the scope's maxLineSpan, filling its whole row.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object FullLineSpan {
    operator fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)

}
