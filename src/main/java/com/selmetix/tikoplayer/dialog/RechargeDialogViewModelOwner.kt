/*
 * Turns an owner producer into a function; each call runs the producer again and stores nothing.
 */
package com.selmetix.tikoplayer.dialog

import androidx.lifecycle.ViewModelStoreOwner

class RechargeDialogViewModelOwner(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
