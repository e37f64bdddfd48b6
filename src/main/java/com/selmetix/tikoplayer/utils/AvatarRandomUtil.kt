package com.selmetix.tikoplayer.utils

import androidx.annotation.DrawableRes
import com.selmetix.tikoplayer.R

/**
 * One of the four avatar drawables, picked from the film id so a film always shows the same one.
 */
object AvatarRandomUtil {
    private val avatars = intArrayOf(
        R.drawable.ic_avatar_1, R.drawable.ic_avatar_2, R.drawable.ic_avatar_3, R.drawable.ic_avatar_4
    )

    @DrawableRes
    fun randomAvatar(filmId: Long): Int = avatars[Math.floorMod(filmId, avatars.size.toLong()).toInt()]
}
