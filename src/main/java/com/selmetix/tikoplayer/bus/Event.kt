/*
 * Defines the closed set of message types for the bus; most carry a millisecond timestamp, so as
 * data classes two otherwise identical events compare unequal when their times differ.
 */
package com.selmetix.tikoplayer.bus

import com.selmetix.tikoplayer.model.UserData

sealed class Event {
    data class CancelRecharge(val time: Long = System.currentTimeMillis()):Event()
    data class FinishRecharge(val time: Long = System.currentTimeMillis()):Event()
    data class CloseRechargeDialog(val time: Long = System.currentTimeMillis()):Event()
    data class ReqUserInfo(val time: Long = System.currentTimeMillis()):Event()
    data class ClosePlaying(val time: Long = System.currentTimeMillis()):Event()

    data class LoginUser(val user:UserData):Event()

    /**
     * Unlike most events here, time has no default, so each sender must supply it.
     */
    data class LoginOutState(val time: Long):Event()

    data class CloseAccount(val time: Long = System.currentTimeMillis()): Event()

    data class ToPreVideo(val time:Long):Event()
    data class MainTab(val position:Int,val time:Long):Event()

}
