package com.selmetix.tikoplayer.utils

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmetix.tikoplayer.base.BaseApp

/**
 * Sizes of the Compose screens, in dp and sp as the design gives them.
 */
fun getCdp(value: Int): Dp = value.dp

fun getCsp(value: Int): TextUnit = value.sp

val Int.cdp: Dp
    @JvmName("cdp") get() = getCdp(this)

val Int.csp: TextUnit
    @JvmName("csp") get() = getCsp(this)

/**
 * Pixels on this device's screen.
 */
val Dp.toPx: Float
    get() = value * BaseApp.appContext.resources.displayMetrics.density

/**
 * A tap target without the ripple that clickable draws.
 */
fun Modifier.onClick(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
