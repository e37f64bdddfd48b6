/*
 * Carries a film's details, episode list and user registration data as one Parcelable value.
 */
package com.selmetix.tikoplayer.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The nullable fields default to empty values but can still hold null.
 */
@Parcelize
data class FilmEnterResult(
    val id: Long = 0,
    val code: String? = "",
    val coverPath: String? = "",
    val name: String? = "",
    val enName: String? = "",
    val isCollect: Int = 0,
    val tags: String? = "",
    val isTrySee: Int = 0,
    val filmEpisodes: List<FilmEpisodes>? = emptyList(),
    val filmUserRegist: FilmUserRegist? = null
) : Parcelable
