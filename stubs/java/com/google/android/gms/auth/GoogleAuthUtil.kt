// Stand-in for Google's OAuth token service (not rebuilt here): a token derived from the account and scope, no network.
package com.google.android.gms.auth

import android.content.Context
import java.util.UUID

object GoogleAuthUtil {
    @JvmStatic
    fun getToken(context: Context, email: String, scope: String): String =
        "token-" + UUID.nameUUIDFromBytes("$email $scope".toByteArray())
}
