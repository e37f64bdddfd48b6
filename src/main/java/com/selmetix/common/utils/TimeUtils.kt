/*
 * Formats milliseconds by filling the "mm" and "ss" parts of a pattern.
 */
package com.selmetix.common.utils

import java.util.Locale

object TimeUtils {
    /**
     * 将毫秒格式化为 mm:ss
     */
    fun formatMs(milli: Long) = formatTime("mm:ss", milli)

    fun formatTime(pattern: String, milli: Long): String {
        // Minutes are not capped at 60: 3,725,000 ms gives minute 62 and second 5, so "62:05".
        val minute: Int = (milli / (60 * 1000)).toInt()
        val second: Int = ((milli / 1000) % 60).toInt()
        val strMinute = String.format(Locale.getDefault(), "%02d", minute) // 分
        val strSecond = String.format(Locale.getDefault(), "%02d", second) // 秒
        return pattern.replace("mm", strMinute).replace("ss", strSecond)
    }
}
