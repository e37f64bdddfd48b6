package com.selmetix.tikoplayer.model

import android.util.Log
import com.selmetix.tikoplayer.utils.AESUtils

data class VideoAttachment (
    val id: Long = 0L,
    val m3u8Path: String = "",
    val name: String = "",
    val path: String = "",
    val size: Long = 0L,
    val videoTime: Long = 0L
) {

    // A plain playlist path ends in ".m3u8"; anything else is stored encrypted.
    val finalPath: String get() {
        // Only a literal ".m3u8" suffix skips decryption; an empty path also goes to decrypt.
        val finalPath: String = if (m3u8Path.endsWith(".m3u8")) {
            m3u8Path
        } else {
            AESUtils.decrypt(m3u8Path)
        }

        // Logs the decrypted playlist path on every call.
        Log.d("Wind", "path: $finalPath")
        return finalPath
    }
}
