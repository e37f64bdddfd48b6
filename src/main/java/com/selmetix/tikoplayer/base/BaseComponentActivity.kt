package com.selmetix.tikoplayer.base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Compose screen: subclasses call setContent in onCreate. Content is drawn under the system bars,
 * which the screens pad themselves (statusBarsPadding, navigationBarsPadding).
 */
open class BaseComponentActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs for every subclass before its onCreate body reaches setContent.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }
}
