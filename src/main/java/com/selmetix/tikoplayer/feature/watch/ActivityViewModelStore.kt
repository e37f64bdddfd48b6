/*
 * Returns the activity's own view-model store as is.
 */
package com.selmetix.tikoplayer.feature.watch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ComponentActivity.ownViewModelStore(): ViewModelStore {
    return viewModelStore
}
