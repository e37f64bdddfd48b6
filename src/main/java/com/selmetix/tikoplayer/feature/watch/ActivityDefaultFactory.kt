/*
 * Exposes the activity's default view-model factory through an extension function.
 */
package com.selmetix.tikoplayer.feature.watch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ComponentActivity.defaultViewModelFactory(): ViewModelProvider.Factory {
    return defaultViewModelProviderFactory
}
