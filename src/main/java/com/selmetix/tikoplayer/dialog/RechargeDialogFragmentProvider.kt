/*
 * Wraps one Fragment as a no-argument function, so every invoke returns that same instance.
 */
package com.selmetix.tikoplayer.dialog

import androidx.fragment.app.Fragment

/**
 * Fragment provider lambda
 */
class RechargeDialogFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
