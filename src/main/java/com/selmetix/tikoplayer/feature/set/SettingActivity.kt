/*
 * Compose activity that draws SettingScreen and finishes when its returnCall fires; other screens
 * open it through launch.
 */
package com.selmetix.tikoplayer.feature.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.selmetix.tikoplayer.base.BaseComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The settings screen; its back icon closes it.
 */
@AndroidEntryPoint(BaseComponentActivity::class)
class SettingActivity : Hilt_SettingActivity() {
    companion object {
        fun launch(context: Context) {
            // The Intent carries no extras or flags.
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // finish() closes this activity and returns to the screen that started it.
            SettingScreen(returnCall = { finish() })
        }
    }
}
