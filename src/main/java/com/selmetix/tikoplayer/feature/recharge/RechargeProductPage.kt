/*
 * Renders one pager page as a RechargeAct for the product group at that page index.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PagerScope.RechargeProductPage(viewModel: RechargeViewModel, page: Int) {
    // Guards the list access below: for example, page 3 with 3 entries returns without drawing
    // anything.
    if (page >= viewModel.uiStates.actProductList.size) {
        return
    }
    // isAll is passed as true for every page this renders.
    RechargeAct(
        page,
        viewModel,
        viewModel.uiStates.actProductList[page],
        isAll = true,
    )
}
