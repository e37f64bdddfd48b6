/*
 * Holds one shared no-op action, usable wherever a () -> Unit is needed.
 */
package com.selmetix.tikoplayer.feature.recharge

internal object RechargeScreenPreviewAction : () -> Unit {
    override fun invoke() {}
}
