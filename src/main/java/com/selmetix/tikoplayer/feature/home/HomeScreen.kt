/*
 * Fills the whole screen with a Column that holds no children yet.
 */
package com.selmetix.tikoplayer.feature.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HomeScreen() {
    Column(modifier = Modifier.fillMaxSize()) {

    }
}
