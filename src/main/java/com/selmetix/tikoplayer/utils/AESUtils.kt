package com.selmetix.tikoplayer.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Media paths not ending in ".m3u8" come from the server as Base64 of AES/ECB/PKCS5 cipher text
 * under [key].
 */
object AESUtils {
    var key = "tikoplayer-media"

    fun decrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)))
    }
}
