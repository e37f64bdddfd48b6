/*
 * Supplies the factory for a view model lookup. Invoking it reads ownerDelegate.value, so the
 * owner is resolved at call time, not at construction.
 */
package com.selmetix.tikoplayer.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class RechargeDialogViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The fragment is used only when the owner offers no default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Prefers the owner's default factory, otherwise the fragment's
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
