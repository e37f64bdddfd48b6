/*
 * Puts compound drawables on a TextView from resource IDs, each sized to its own minimum width and
 * height, or turns on a scrolling single-line marquee. Every setter replaces all four drawable
 * slots at once, so setting one side clears the others.
 */
package com.selmetix.tikoplayer.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * TextView CompoundDrawables setting
 */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    // An ID of 0 means no drawable, and it clears all four sides, not only the left.
    if (resId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    if (drawable != null) {
        // setCompoundDrawables expects bounds already set, so the minimum size is applied here. A
        // failed lookup passes null and leaves the left side empty.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    }
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.setDrawableRight(@DrawableRes resId: Int) {
    if (resId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    if (drawable != null) {
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    }
    setCompoundDrawables(null, null, drawable, null)
}

fun TextView.setDrawableTop(@DrawableRes resId: Int) {
    if (resId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    if (drawable != null) {
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    }
    setCompoundDrawables(null, drawable, null, null)
}

fun TextView.setDrawableBottom(@DrawableRes resId: Int) {
    if (resId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    if (drawable != null) {
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    }
    setCompoundDrawables(null, null, null, drawable)
}

fun TextView.setDrawableLeftAndRight(
    @DrawableRes leftId: Int,
    @DrawableRes rightId: Int,
) {
    // If either ID is 0, both sides are cleared, so this method cannot set a lone left or right
    // icon.
    if (leftId == 0 || rightId == 0) {
        setCompoundDrawables(null, null, null, null)
        return
    }

    val leftDrawable = ContextCompat.getDrawable(context, leftId)
    val rightDrawable = ContextCompat.getDrawable(context, rightId)
    if (leftDrawable != null) {
        leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
    }
    if (rightDrawable != null) {
        rightDrawable.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
    }
    setCompoundDrawables(leftDrawable, null, rightDrawable, null)
}

/**
 * The marquee scrolls only while the view is selected, and it needs a single line with MARQUEE
 * ellipsizing. Focusability is set as well.
 */
fun TextView.roll() {
    ellipsize = TextUtils.TruncateAt.MARQUEE
    isSingleLine = true
    isSelected = true
    isFocusable = true
    isFocusableInTouchMode = true
}
