package com.selmetix.tikoplayer.network.req

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.selmetix.tikoplayer.BuildConfig

/**
 * 登录请求参数
 */
data class LoginReq(
    val fullName: String,
    val headPortraitPath: String,
    val name: String,
    val type: Int,
    val accessToken: String,
    val area: String = LanguageUtils.getSystemLanguage()?.displayCountry+"",
    val deviceId: String = DeviceUtils.getUniqueDeviceId(),
    val phoneModel: String = Build.MODEL,
    val currentVersion: String = BuildConfig.VERSION_NAME,
)
