/*
 * Parcelable episode record; Parcelize serializes every constructor property.
 */
package com.selmetix.tikoplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All properties have defaults, so no-argument construction works; userUnlock, coverPath, playUrl
 * and playProgress stay mutable.
 */
@Parcelize
data class FilmEpisodes(

    val code: String = "",

    val filmId: String = "",

    val id: Long = 0,

    val name: String = "",

    val unlockCoins: Int = 0,

    var userUnlock: Int = 0,

    val sort: Int = 1,

    var coverPath: String = "",

    var playUrl: String = "",

    var playProgress: Int = 0,
):Parcelable
