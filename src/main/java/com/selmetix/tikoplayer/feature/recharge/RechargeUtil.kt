/*
 * Opens the recharge dialog over the current top activity and passes it the unlock coins and
 * current position.
 */
package com.selmetix.tikoplayer.feature.recharge

import androidx.appcompat.app.AppCompatActivity
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.dialog.RechargeDialog

object RechargeUtil {

    fun showRecharge(
        filmId: Long,
        episodeId: Long,
        unlockCoins: Int,
        currPosition: Int
    ) {
        val topAct = BaseApp.topAct


        // Nothing is shown unless the top activity is an AppCompatActivity, since the dialog needs
        // its support fragment manager.
        if (topAct is AppCompatActivity) {
            RechargeDialog().apply {
                this.unlockCoins = unlockCoins
                this.currPosition = currPosition
                // Allowing state loss lets the dialog show even after the activity has saved its
                // state.
                showAllowingStateLoss(topAct.supportFragmentManager, "recharge")
            }
        }
    }
}
