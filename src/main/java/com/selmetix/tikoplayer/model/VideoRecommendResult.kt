package com.selmetix.tikoplayer.model

import android.os.Parcelable
import android.util.Log
import com.selmetix.tikoplayer.utils.AESUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoRecommendResult(
    val filmId: Long,
    val attachmentPath: String,
    val m3u8Path: String,
    val film: Film? = null
):Parcelable {
    // Plain .m3u8 paths are used as is, anything else is stored encrypted
    val finalPath: String get() {
        // The suffix check is case-sensitive, so a path ending in .M3U8 is sent to decryption.
        val path = if (m3u8Path.endsWith(".m3u8")){
            m3u8Path
        }else{
            AESUtils.decrypt(m3u8Path)
        }
        // This runs on every call and also logs the decrypted value.
        Log.d("Wind","path: $path")
        return path
    }
}
