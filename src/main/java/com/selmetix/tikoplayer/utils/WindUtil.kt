/*
 * Reads device details as integer codes or strings. These are the SIM operator name, the SIM
 * serial when READ_PHONE_STATE is granted, and the system language.
 */
package com.selmetix.tikoplayer.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.PhoneUtils

object WindUtil {

    fun getMncType(): Int {
        // Three known operator names map to 3, 2 and 1. Any other name, including none, gives 4.
        return when (PhoneUtils.getSimOperatorByMnc()) {
            "中国移动" -> 3
            "中国联通" -> 2
            "中国电信" -> 1
            else -> 4
        }
    }

    @SuppressLint("HardwareIds")
    fun getSimCardNumber(context: Context): String {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This returns the SIM serial number rather than a phone number; from Android 10 only
            // privileged apps may read it, so others get an empty string.
            val number = try { tm.simSerialNumber } catch (e: SecurityException) { null }
            return number ?: ""
        }
        // Without the permission, the result is the same empty string as a missing serial.
        return ""
    }

    fun getLanguageType(): Int {
        val language = LanguageUtils.getSystemLanguage()?.language
        val country = LanguageUtils.getSystemLanguage()?.country
        // For example, zh-CN gives 1, zh-TW gives 2 and en-US gives 3. A null system language also
        // gives 3.
        if (language == "zh") {
            if (country == "CN") return 1
            return 2
        }
        return 3
    }

}
