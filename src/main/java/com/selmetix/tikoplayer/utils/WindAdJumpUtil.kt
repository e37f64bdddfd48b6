package com.selmetix.tikoplayer.utils

import android.net.Uri

import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.recharge.RechargeActivity
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.feature.web.WebActivity

object WindAdJumpUtil {

    fun jumpAd(title: String, url: String?) {
        if (url.isNullOrEmpty()) return
        if (url.startsWith("tiko://")) {
            val uri = Uri.parse(url)
            // An authority other than recharge or play opens nothing.
            when (uri.authority) {
                "recharge" -> {
                    RechargeActivity.launch(BaseApp.topAct)
                }
                "play" -> {
                    try {
                        // A missing id opens nothing. A non-numeric id throws
                        // NumberFormatException, which the catch swallows, so nothing opens.
                        val videoId = uri.getQueryParameter("id")?.toLong()
                        if (videoId != null) {
                            WatchActivity.launch(BaseApp.topAct, videoId)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            WebActivity.launch(BaseApp.topAct, title, url)
        }
    }
}
