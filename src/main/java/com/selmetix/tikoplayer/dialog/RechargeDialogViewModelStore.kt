/*
 * Gives the view model store of the owner behind ownerDelegate, resolving that Lazy when first
 * read.
 */
package com.selmetix.tikoplayer.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RechargeDialogViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
