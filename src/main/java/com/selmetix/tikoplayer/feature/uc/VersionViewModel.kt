/*
 * Checks the server's app version when a CheckVersion intent arrives, and shows the update dialog
 * if that version is newer than this build's version name. handleEvent sends the intent to
 * checkVersion, which passes the network call and a success block to the base class's request. The
 * success block shows a "Newest Version" toast when the version is not newer, but only while the
 * top activity is SettingActivity. The trailing block passed to request shows the same toast under
 * the same condition.
 */
package com.selmetix.tikoplayer.feature.uc

import com.selmetix.common.dialog.AppUpdateUtil
import com.selmetix.tikoplayer.BuildConfig
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.base.BaseViewModel
import com.selmetix.tikoplayer.feature.set.SettingActivity
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class VersionViewModel @Inject constructor() :
    BaseViewModel<VersionUiState, VersionUiIntent>(VersionUiState()) {


    private fun checkVersion() {

        request({ RetrofitNetwork.windApi.checkVersion() }, {

            // Compared part by part, so "1.4" is newer than "1.3.6". A part that cannot be parsed
            // counts as 0.
            val newVersionCode = it.versionNumber.split(".").map { n -> n.toIntOrNull() ?: 0 }
            val oldVersionCode = BuildConfig.VERSION_NAME.split(".").map { n -> n.toIntOrNull() ?: 0 }
            // Pads the shorter list with zeros and takes the first nonzero difference. For server
            // 1.4 against local 1.3.6 the differences are [0, 1, -6], so diff is 1; equal versions
            // give no nonzero entry, and diff falls back to 0.
            val diff = (0 until maxOf(newVersionCode.size, oldVersionCode.size))
                .map { i -> newVersionCode.getOrElse(i) { 0 } - oldVersionCode.getOrElse(i) { 0 } }
                .firstOrNull { d -> d != 0 } ?: 0

            // The update dialog is shown only when the server version is strictly greater than the
            // local one.
            if (diff <= 0) {
                if (BaseApp.topAct is SettingActivity) {
                    "Newest Version".toast()
                }
                // Leaves only the success lambda, so the update dialog below is skipped.
                return@request
            }
            AppUpdateUtil.showUpdate(it.versionNumber, it.description, it.isForceUpdate)

        }) {
            if (BaseApp.topAct is SettingActivity) {
                "Newest Version".toast()
            }
        }
    }

    /**
     * The when is exhaustive over the sealed intent, so adding a new intent needs a new branch
     * here.
     */
    override fun handleEvent(event: VersionUiIntent) = when (event) {
        is VersionUiIntent.CheckVersion -> {
            checkVersion()
        }
    }
}
