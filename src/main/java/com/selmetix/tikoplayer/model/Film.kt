/*
 * Film entry made Parcelable by Parcelize, so it can go into Bundles.
 */
package com.selmetix.tikoplayer.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Film(val currentSort: Int, val name: String, val isCollect: Int) : Parcelable
