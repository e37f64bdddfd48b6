/*
 * Holds the order code, purchase token, configuration id and payment order id of a recharge, and
 * fills in country from the system locale. Being Parcelable lets it pass between Android
 * components.
 */
package com.selmetix.tikoplayer.network.req

import android.os.Parcelable
import com.blankj.utilcode.util.LanguageUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeReq(
    val orderCode:String,
    val purchaseToken: String,
    val rechargeConfigId:Int,
    val thirdPaymentOrderId:String,
    val country: String = LanguageUtils.getSystemLanguage()?.country+"",
    ):Parcelable
