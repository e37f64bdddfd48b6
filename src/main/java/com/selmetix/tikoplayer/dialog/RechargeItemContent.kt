/*
 * Builds a grid cell lambda that always renders the first act product from the view model as a
 * RechargeAct, with index 0 and isAll false.
 */
package com.selmetix.tikoplayer.dialog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.selmetix.tikoplayer.feature.recharge.RechargeAct
import com.selmetix.tikoplayer.feature.recharge.RechargeViewModel

/**
 * The list is read each time the cell composes, so an empty actProductList throws
 * IndexOutOfBoundsException.
 */
internal fun RechargeDialog.RechargeItemContent(viewModel: RechargeViewModel): @Composable() (LazyGridItemScope.() -> Unit) =
    {
        RechargeAct(
            index = 0,
            viewModel = viewModel,
            item = viewModel.uiStates.actProductList[0],
            isAll = false
        )
    }
