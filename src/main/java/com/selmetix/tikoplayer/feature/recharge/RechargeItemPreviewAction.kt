/*
 * A callback taking no arguments that does nothing when invoked.
 */
package com.selmetix.tikoplayer.feature.recharge

internal class RechargeItemPreviewAction :
    () -> Unit {

    override fun invoke() {
    }
}
