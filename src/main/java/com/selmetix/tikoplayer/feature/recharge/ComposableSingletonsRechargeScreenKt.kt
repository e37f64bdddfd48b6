/*
 * Holds a single composable lambda that renders the recharge tip string as small grey Fira Sans
 * text inside a lazy grid item.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.ui.theme.firaSansFamily
import com.selmetix.tikoplayer.utils.csp

/**
 * Because the lambda is kept in an object property, it is built once and shared by every caller
 * rather than recreated on each recomposition.
 */
internal object ComposableSingletonsRechargeScreenKt {
    // Recharge tip text shown as a grid item
    internal val rechargeTip: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.str_recharge_tip),
            color = Color(4284900966),
            fontSize = 10.csp,
            fontFamily = firaSansFamily
        )
    }
}
