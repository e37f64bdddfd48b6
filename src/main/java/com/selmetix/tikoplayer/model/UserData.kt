/*
 * Holds a user's identity and token, made Parcelable by the code that @Parcelize generates.
 */
package com.selmetix.tikoplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * loginTime defaults to the construction time, in epoch milliseconds.
 */
@Parcelize
data class UserData(
    val id: String = "",
    val isSync: Int = 0,
    val name: String = "",
    val token: String = "",
    val photoUrl: String = "",
    val code: String = "",
    val loginTime:Long = System.currentTimeMillis()

) : Parcelable
