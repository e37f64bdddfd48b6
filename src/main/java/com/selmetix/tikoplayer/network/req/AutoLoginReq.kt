/*
 * Request for the auto-login call, with each default read from the device, system language and
 * build when the object is created.
 */
package com.selmetix.tikoplayer.network.req

import android.os.Build

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.selmetix.tikoplayer.BuildConfig

data class AutoLoginReq(
    val area: String = "" + LanguageUtils.getSystemLanguage()?.displayCountry,
    val deviceId: String = "" + DeviceUtils.getUniqueDeviceId(),
    val phoneModel: String = "" + Build.MODEL,
    val currentVersion: String = BuildConfig.VERSION_NAME, // 当前版本号
)
