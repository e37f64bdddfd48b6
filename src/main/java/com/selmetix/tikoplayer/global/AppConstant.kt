/*
 * Holds app-wide values. Most properties hand their reads and writes to SpiritCacheExt or
 * SpiritCacheParcelableExt, each given a default or a class, while pageSize and APP_PATH are plain
 * fields. Outside code can set autoLoginUser and userData only through their setter functions.
 */
package com.selmetix.tikoplayer.global

import com.selmetix.tikoplayer.model.AutoLoginResult
import com.selmetix.tikoplayer.model.UserData
import com.selmetix.tikoplayer.model.UserInfo
import com.selmetix.tikoplayer.utils.SpiritCacheExt
import com.selmetix.tikoplayer.utils.SpiritCacheParcelableExt

object AppConstant {

    const val pageSize = 30

    var APP_PATH = ""


    var fb_photo: String by SpiritCacheExt("", "", String::class.java)
    var fb_name: String by SpiritCacheExt("", "", String::class.java)


    var isFirstEnter: Boolean by SpiritCacheExt("", true, Boolean::class.java)

    var isFirstWatch: Boolean by SpiritCacheExt("", true, Boolean::class.java)
    /**
     * WelcomeViewModel sets this to true only when the access check fails with ApiException code
     * 201.
     */
    var isZH_CN: Boolean by SpiritCacheExt("", false, Boolean::class.java)
    var autoLoginUser: AutoLoginResult? by SpiritCacheParcelableExt("", AutoLoginResult::class.java)
        private set
    var userData: UserData? by SpiritCacheParcelableExt("", UserData::class.java)
        private set
    var userInfo: UserInfo? by SpiritCacheParcelableExt("", UserInfo::class.java)

    fun setAutoLoginUserData(user: AutoLoginResult?) {
        autoLoginUser = user
    }

    fun setLoginUserData(user: UserData?) {
        userData = user
    }

    var homeVideo: String by SpiritCacheExt("", "", String::class.java)

}
