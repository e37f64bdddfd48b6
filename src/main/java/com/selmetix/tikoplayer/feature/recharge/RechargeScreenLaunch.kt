/*
 * On first composition, waits 300 ms, then asks the view model to query the activity product list.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import kotlinx.coroutines.delay

@Composable
internal fun RechargeScreenLaunch(viewModel: RechargeViewModel) {
    LaunchedEffect(key1 = Unit) {
        delay(300)
        viewModel.sendIntent(RechargeUiIntent.QueryActProductList(true))
    }
}
