/*
 * Shows centered toasts from a string or a string resource, through the platform Toast or through
 * ToastUtils. Overloads without a Context fall back to BaseApp.appContext, and resource-ID
 * versions resolve the string first, then hand it to the String version.
 */
package com.selmetix.tikoplayer.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import androidx.annotation.StringRes

import com.blankj.utilcode.util.ToastUtils
import com.selmetix.tikoplayer.base.BaseApp

/**
 * toast简单封装
 */


/**
 * 居中显示
 */
fun Context.centerToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).apply {
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    // Only LENGTH_LONG gives a long toast. Any other duration value, including a custom one, shows
    // a short toast.
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(duration == Toast.LENGTH_LONG).show(content)
}

fun Context.toast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    toast(getString(id), duration)
}

fun toast(
    content: String,
    context: Context = BaseApp.appContext,
    duration: Int = Toast.LENGTH_SHORT,
) {
    context.toast(content, duration)
}

fun toast(
    @StringRes id: Int,
    duration: Int = Toast.LENGTH_SHORT,
    context: Context = BaseApp.appContext,
) {
    context.toast(id, duration)
}

fun String.toast() = toast(this)
