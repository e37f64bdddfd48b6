/*
 * Rebuilds the stored home video list from the JSON string in AppConstant.homeVideo using Gson,
 * and returns an empty list when nothing is stored.
 */
package com.selmetix.tikoplayer.feature.home

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.HomeVideoResult

object HomeVideoCache {

    /**
     * 读取缓存的首页视频列表，无缓存时返回空列表
     */
    fun getVideo(): List<HomeVideoResult> {
        var arrayList = emptyList<HomeVideoResult>()

        if (!TextUtils.isEmpty(AppConstant.homeVideo)) {
            // The TypeToken keeps the generic List type, so Gson builds HomeVideoResult elements.
            arrayList = Gson().fromJson(
                AppConstant.homeVideo,
                object : TypeToken<List<HomeVideoResult>>() {}.type
            )
        }
        return arrayList
    }
}
