package com.selmetix.tikoplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The guest account that auto-login hands back; the token is sent with every later request.
 */
@Parcelize
data class AutoLoginResult(
    val id: String = "",
    val token: String? = null
) : Parcelable
