package com.selmetix.tikoplayer.feature.uc

import com.selmetix.common.dialog.AppUpdateUtil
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

            // Dots are stripped and the rest is read as one number, so "1.3.6" becomes 136. A
            // value that cannot be parsed becomes 0, which never triggers an update.
            val newVersionCode = it.versionNumber.replace(".", "").toIntOrNull() ?: 0
            val oldVersionCode = "1.3.6".replace(".", "").toIntOrNull() ?: 0

            // The update dialog is shown only when the server number is strictly greater than the
            // local one.
            if (newVersionCode == oldVersionCode || oldVersionCode >= newVersionCode) {
                // The toast appears only when the check was started from the settings screen, so
                // checks started elsewhere stay silent.
                if (BaseApp.topAct is SettingActivity) {
                    "Newest Version".toast()
                }
                return@request
            }
            AppUpdateUtil.showUpdate(it.versionNumber, it.description, it.isForceUpdate)

        }) {
            // A failed request is reported the same way as being up to date.
            if (BaseApp.topAct is SettingActivity) {
                "Newest Version".toast()
            }
        }
    }

    override fun handleEvent(event: VersionUiIntent) = when (event) {
        is VersionUiIntent.CheckVersion -> {
            checkVersion()
        }
    }
}
