/*
 * Parcelable user profile whose nested userDetail defaults to null, so readers must handle its
 * absence.
 */
package com.selmetix.tikoplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    val code: String = "",
    val fullName: String = "",
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val userDetail: UserDetail? = null
) : Parcelable
