/*
 * Returns the caller's creation extras when a producer is given, otherwise the activity's default
 * extras.
 */
package com.selmetix.tikoplayer.feature.watch

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun ComponentActivity.creationExtrasOrDefault(extrasProducer: (() -> CreationExtras)?): CreationExtras {
    return extrasProducer?.invoke() ?: defaultViewModelCreationExtras
}
