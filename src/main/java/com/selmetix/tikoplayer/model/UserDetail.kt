/*
 * Parcelable account data nested in UserInfo; every field defaults to empty or zero.
 */
package com.selmetix.tikoplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDetail(
    val area: String = "",
    val goldBalance: Int = 0,
    val id: Int = 0,
    val userId: Int = 0,
    val rechargeCount: Int = 0
) : Parcelable
