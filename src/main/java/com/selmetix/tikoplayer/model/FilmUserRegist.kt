/*
 * Parcelable user record whose current episode id defaults to null.
 */
package com.selmetix.tikoplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilmUserRegist(
    val currentFilmEpisodeId: Long? = null,
    val id: String = ""
):Parcelable
