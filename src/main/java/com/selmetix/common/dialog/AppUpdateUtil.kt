/*
 * Shows the update dialog on whatever activity ActivityUtils reports as the top one.
 */
package com.selmetix.common.dialog

import com.blankj.utilcode.util.ActivityUtils

object AppUpdateUtil {

    fun showUpdate(versionNumber:String, description:String, forceUpdate:Int) {
        val activity = ActivityUtils.getTopActivity()
        AppUpdateDialog(activity, versionNumber, description,forceUpdate).show()
    }
}
