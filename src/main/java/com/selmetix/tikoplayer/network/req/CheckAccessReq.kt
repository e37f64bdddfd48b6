/*
 * Request describing the device's network and locale for an access check, with every field
 * defaulting to a live device reading.
 */
package com.selmetix.tikoplayer.network.req

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.selmetix.tikoplayer.utils.WindUtil

data class CheckAccessReq(
    val block: Int = if (PhoneUtils.isSimCardReady()) 1 else 2,//1是支持 2是不支持
    val operator: Int = WindUtil.getMncType(),    //运营商类型
    val packetType: Int = 1,
    val platform: Int = 1,
    val proxy: Int = if (NetworkUtils.isUsingVPN()) 1 else 2,    //是否代理, 1,是 2否
    val proxyNode: String =
        if (NetworkUtils.isUsingVPN()) NetworkUtils.getIPAddress(true) else "",    //ip地址
    val systemArea: String = LanguageUtils.getSystemLanguage()?.country
        ?: "",    //国家码
    val systemLanguage: Int = WindUtil.getLanguageType(),          //语言类型
    val versionNumber: String = AppUtils.getAppVersionName(),  //版本号
)
