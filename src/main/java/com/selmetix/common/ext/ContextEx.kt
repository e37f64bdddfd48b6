/*
 * Extension helpers: they look through ContextWrapper layers for the Activity or LifecycleOwner
 * underneath, get a Hilt entry point from the Application, and set window transparency.
 */
package com.selmetix.common.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.EntryPointAccessors

inline fun <reified T> Application.accessEntryPoint(): T {
    return EntryPointAccessors.fromApplication(this, T::class.java)
}

fun Context.findActivity(): Activity? {
    // Follows baseContext until an Activity is found, and returns null when the chain ends without
    // one.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }
}

fun Context.findLifecycleOwner(): LifecycleOwner? {
    return when (this) {
        is LifecycleOwner -> this
        is ContextWrapper -> baseContext?.findLifecycleOwner()
        else -> null
    }
}

fun Activity?.setAlpha(alpha: Float) {
    // A null activity makes this a no-op.
    if (this == null) return
    val attributes: WindowManager.LayoutParams = window.attributes
    attributes.alpha = alpha
    // The window applies a change only when the params are set again.
    window.attributes = attributes
}
