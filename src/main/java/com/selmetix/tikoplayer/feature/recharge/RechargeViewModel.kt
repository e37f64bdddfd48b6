/*
 * Drives the in-app recharge flow. It loads product lists into RechargeUiState, creates a server
 * order, hands that order to GooglePayUtil to start billing, and verifies the resulting purchase
 * with the server. Every UI action arrives as a RechargeUiIntent, and handleEvent dispatches it to
 * one private method. A purchase completes through the BillingPayListener set in init, which sends
 * a VerifyOrder intent built from the preOrder and preGoodId state written by preOrder. Order
 * codes, config ids and product ids are shared with GooglePayUtil through its fields, and each
 * verify attempt is recorded in the local order log database.
 */
package com.selmetix.tikoplayer.feature.recharge

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.facebook.appevents.AppEventsLogger
import com.umeng.analytics.MobclickAgent
import com.selmetix.common.utils.BillingPayListener
import com.selmetix.common.utils.GooglePayUtil
import com.selmetix.common.utils.Track
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.base.BaseViewModel
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.ProductDetail
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.PreRechargeReq
import com.selmetix.tikoplayer.network.req.RechargeReq
import com.selmetix.tikoplayer.utils.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Declares no properties of its own. All screen data lives in the RechargeUiState passed to
 * BaseViewModel, starting from that type's defaults.
 */
@HiltViewModel
class RechargeViewModel @Inject constructor() :
    BaseViewModel<RechargeUiState, RechargeUiIntent>(RechargeUiState()) {
    /**
     * Launches the countTry call on viewModelScope and returns at once, so the caller never waits
     * for the database write.
     */
    private fun orderLog(req: RechargeReq) {
        viewModelScope.launch {
            BaseApp.database.orderLogDao().countTry(req.orderCode, req.rechargeConfigId)
        }
    }

    private fun preOrder(index: Int, item: ProductDetail) {
        // A product id of 0 is rejected here before any network call; handleEvent likewise treats
        // a rechargeConfigId of 0 as no order.
        if (item.id == 0) {
            "Order Error,Please try again".toast()
            return
        }

        // The success lambda receives the server's order code as it, and the analytics events
        // below are sent before that code is checked for emptiness.
        request({ RetrofitNetwork.getWindApi().preOrder(PreRechargeReq(item.id)) }, {
            val params = LinkedHashMap<String, String>()
            params["Um_Key_ItemName"] = "" + item.id
            params["Um_Key_ItemID"] = "" + item.id
            params["Um_Key_ItemCategory"] = "" + it
            params["Um_Key_ItemPrice"] = item.paymentPrice.toString()
            // Prefers the logged-in user's id and uses the auto-login id only when userData itself
            // is null, so a userData whose id is null yields an empty string instead of falling
            // back.
            params["Um_Key_UserID"] =
                if (AppConstant.userData != null) {
                    AppConstant.userData?.id
                } else {
                    AppConstant.autoLoginUser?.id
                } ?: ""
            params["Um_Key_UserLevel"] = "1"
            MobclickAgent.onEvent(BaseApp.appContext, "Um_Event_BuySuc", params)

            val logger = AppEventsLogger.newLogger(BaseApp.topAct)
            val facebookParams = Bundle()
            facebookParams.putString("orderCode", "" + it)
            facebookParams.putString("rechargeConfigId", "" + item.id)
            facebookParams.putString("uCode", "" + AppConstant.userInfo?.code)
            logger.logEvent("fb_mobile_purchase_create", facebookParams)

            // Only a non-empty order code starts billing. The code and item id are written both to
            // UI state, which the listener in init reads, and to GooglePayUtil's fields, which
            // handleEvent falls back to; all of this happens before startConnection is called.
            if (!TextUtils.isEmpty(it)) {
                sendUiState {
                    copy(
                        preOrder = it,
                        preGoodId = item.id
                    )
                }
                GooglePayUtil.orderCode = it
                GooglePayUtil.rechargeConfigId = item.id
                GooglePayUtil.productId = item.paymentGoodId
                GooglePayUtil.startConnection()
            } else {
                "PreOrder Error,Please try again".toast()
            }
        })
    }


    private fun queryActAndRecommend(rechargeActivityType: Int?, recommendStatus: Int) {
        viewModelScope.launch {
            try {
                // Both requests are started with async before either is awaited, so they run in
                // parallel, and a failure in either one reaches the catch below.
                val productList = async {
                    RetrofitNetwork.getWindApi()
                        .queryProductDetails(rechargeActivityType, recommendStatus)
                }
                val totalList = arrayListOf<ProductDetail>()
                //如果是首次购买最低档用户
                if (AppConstant.userInfo?.userDetail?.rechargeCount == 0) {
                    val firstList =
                        async { RetrofitNetwork.getWindApi().queryProductDetails(2, 1) }
                    val productDetailList = productList.await()
                    val firstRechargeList = firstList.await()
                    productDetailList.data?.rechargeConfigs?.let { list ->
                        totalList.addAll(list)
                        sendUiState { copy(productList = list) }
                    }
                    firstRechargeList.data?.rechargeConfigs?.let { list ->
                        totalList.addAll(list)
                        sendUiState { copy(actProductList = list) }
                    }
                } else {
                    val productDetailList = productList.await()
                    productDetailList.data?.rechargeConfigs?.let { list ->
                        totalList.addAll(list)
                        sendUiState { copy(productList = list) }
                    }
                }
            } catch (e: Throwable) {
                // Cancellation, such as when the ViewModel is cleared, is not shown to the user.
                // Any other error's message is toasted, and a null message shows nothing.
                if (e !is CancellationException) {
                    e.message?.toast()
                }
            }
        }
    }

    private fun queryActProductList(isAll: Boolean) {
        viewModelScope.launch {
            // Waits 300 ms before querying. ReQueryActProductList adds its own 300 ms, so on that
            // path these requests start about 600 ms after the intent.
            delay(300)
            try {
                // The type 2 request starts on every call, but its result is awaited only for
                // users with a recharge count of zero.
                val firstRechargeList = async {
                    RetrofitNetwork.getWindApi()
                        .queryProductDetails(2, 1)
                }
                val totalList = arrayListOf<ProductDetail>()
                // With isAll, type 3 configs are appended after any type 2 configs. For example, a
                // user with rechargeCount 0 gets the type 2 list followed by the type 3 list, and
                // any other user gets only type 3.
                if (isAll) {
                    val actList = async {
                        RetrofitNetwork.getWindApi()
                            .queryProductDetails(3, 1)
                    }
                    val actRechargeList = actList.await()
                    //如果是首次购买最低档用户
                    if (AppConstant.userInfo?.userDetail?.rechargeCount == 0) {
                        val firstRecharge = firstRechargeList.await()
                        firstRecharge.data?.rechargeConfigs?.let { totalList.addAll(it) }
                    }
                    actRechargeList.data?.rechargeConfigs?.let { totalList.addAll(it) }
                } else {
                    // Without isAll, a user who has recharged before ends up with an empty list,
                    // which still replaces actProductList.
                    if (AppConstant.userInfo?.userDetail?.rechargeCount == 0) {
                        val firstRecharge = firstRechargeList.await()
                        firstRecharge.data?.rechargeConfigs?.let { totalList.addAll(it) }
                    }
                }
                sendUiState { copy(actProductList = totalList) }
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    e.message?.toast()
                }
            }
        }
    }

    /**
     * Unlike queryActAndRecommend, this also updates userGold, and no error lambda is passed to
     * request.
     */
    private fun queryProductList(rechargeActivityType: Int?, recommendStatus: Int) {
        request(
            { RetrofitNetwork.getWindApi().queryProductDetails(rechargeActivityType, recommendStatus) },
            {
                sendUiState { copy(userGold = it.userGold, productList = it.rechargeConfigs) }
            }
        )
    }

    private fun verifyOrder(
        orderCode: String,
        purchaseToken: String,
        rechargeConfigId: Int,
        thirdPaymentOrderId: String
    ) {
        // The request is built once, so the same values go to the order log, the server call and
        // the failure analytics.
        val rechargeReq = RechargeReq(
            orderCode,
            purchaseToken,
            rechargeConfigId,
            thirdPaymentOrderId
        )
        // This runs before the request, so the order log counts every verify attempt, whether it
        // succeeds or fails.
        orderLog(rechargeReq)
        request(
            { RetrofitNetwork.getWindApi().recharge(rechargeReq) },
            {
                // The local order log is marked recharged (rechargeState 1) in its own coroutine;
                // the toast and events below do not wait for it.
                viewModelScope.launch {
                    // Only the first matching log row is updated; if no row matches this order
                    // code and config id, nothing is written.
                    val orderList = BaseApp.database.orderLogDao().getItem(orderCode, rechargeConfigId)
                    if (orderList.isNotEmpty()) {
                        BaseApp.database.orderLogDao().update(orderList[0].copy(rechargeState = 1))
                    }
                }
                // Bumps the cached recharge count, so 0 becomes 1 and later queries no longer add
                // the type 2 list. If userInfo is null, both copies are null and it stays null.
                val userDetail = AppConstant.userInfo?.userDetail?.copy(
                    rechargeCount = (AppConstant.userInfo?.userDetail?.rechargeCount ?: 0) + 1
                )
                val userInfo = AppConstant.userInfo?.copy(
                    userDetail = userDetail
                )
                AppConstant.userInfo = userInfo
                BaseApp.topAct.getString(R.string.str_recharge_success).toast()
                FlowEventBus.post(Event.FinishRecharge())
                FlowEventBus.post(Event.ReqUserInfo())
                FlowEventBus.post(Event.CloseRechargeDialog())
            }, {
                // Uses the same user id choice as preOrder, but the null case is turned into an
                // empty string only where uid is used.
                val uid = if (AppConstant.userData != null)
                    AppConstant.userData?.id
                else AppConstant.autoLoginUser?.id

                // The failure is reported twice: this bundle goes through Track with fixed url and
                // code values, and Umeng events go through MobclickAgent.
                val bundle = Bundle().apply {
                    putString("url", "system/front/recharge")
                    putString("error_msg", "${it.message.toString()}")
                    putString("code", "101004")
                    putString("orderCode", "${rechargeReq.orderCode}")
                    putString("rechargeConfigId", "${rechargeReq.rechargeConfigId}")
                    putString("thirdPaymentOrderId", "${rechargeReq.thirdPaymentOrderId}")
                    putString("uid", "${uid ?: ""}")
                }
                Track.logEvent("dev_http_resp", bundle)
                MobclickAgent.onEvent(BaseApp.appContext, "app_recharge_verify_err")

                val params = LinkedHashMap<String, String>()
                // The Umeng purchase keys are reused for verify failures, with the error message
                // under ItemName and the order code under ItemCategory.
                params["Um_Key_OrderID"] = rechargeReq.thirdPaymentOrderId
                params["Um_Key_ItemName"] = it.message.toString()
                params["Um_Key_ItemID"] = rechargeReq.rechargeConfigId.toString()
                params["Um_Key_ItemCategory"] = rechargeReq.orderCode
                params["Um_Key_ItemPrice"] = "1"
                params["Um_Key_UserID"] = uid ?: ""
                params["Um_Key_UserLevel"] = "1"
                MobclickAgent.onEvent(BaseApp.appContext, "Um_Event_OrderDetail", params)
            }
        )
    }

    init {
        // listener is a single property, so each new RechargeViewModel replaces the previous one's
        // listener. It reads preOrder and preGoodId from this instance's state, which hold
        // RechargeUiState defaults unless this instance ran preOrder; in that case handleEvent's
        // fallback applies.
        GooglePayUtil.listener =
            object : BillingPayListener {
                override fun verifyGooglePay(purchase: Purchase) {
                    sendIntent(
                        RechargeUiIntent.VerifyOrder(
                            orderCode = uiStates.preOrder,
                            purchaseToken = purchase.purchaseToken,
                            rechargeConfigId = uiStates.preGoodId,
                            thirdPaymentOrderId = purchase.orderId ?: ""
                        )
                    )
                }
            }
        // Orders paid but not yet verified (fewer than ten tries) are verified again.
        viewModelScope.launch {
            // Each stored item is re-sent as a VerifyOrder intent and takes the same checks and
            // verifyOrder path as a fresh purchase, so every retry is logged again.
            BaseApp.database.orderLogDao().getRechargeItems().forEach {
                sendIntent(RechargeUiIntent.VerifyOrder(it.orderCode, it.purchaseToken, it.rechargeConfigId, it.thirdPaymentOrderId))
            }
        }
    }

    override fun handleEvent(event: RechargeUiIntent) {
        when (event) {
            is RechargeUiIntent.QueryProductList -> {
                queryProductList(event.rechargeActivityType, event.recommendStatus)
            }

            is RechargeUiIntent.QueryActProductList -> {
                queryActProductList(event.isAll)
            }

            is RechargeUiIntent.QueryActAndRecommend -> {
                queryActAndRecommend(event.rechargeActivityType, event.recommendStatus)
            }

            is RechargeUiIntent.PreOrder -> {
                preOrder(event.index, event.item)
            }

            is RechargeUiIntent.VerifyOrder -> {
                // Both a non-empty order code and a non-zero config id must come from the intent,
                // or else both are taken from GooglePayUtil. The purchase token and Play order id
                // always come from the intent.
                if (!TextUtils.isEmpty(event.orderCode) && event.rechargeConfigId != 0) {
                    verifyOrder(event.orderCode, event.purchaseToken, event.rechargeConfigId, event.thirdPaymentOrderId)
                } else {
                    // Fall back to the order stored when the purchase flow was started
                    verifyOrder(
                        GooglePayUtil.orderCode,
                        event.purchaseToken,
                        GooglePayUtil.rechargeConfigId,
                        event.thirdPaymentOrderId
                    )
                }
            }

            is RechargeUiIntent.ReQueryActProductList -> {
                // Refreshes the product list with type 1 and status 1 first, then requests the
                // full activity list after 300 ms.
                sendIntent(RechargeUiIntent.QueryProductList(1, 1))
                viewModelScope.launch {
                    delay(300)
                    sendIntent(RechargeUiIntent.QueryActProductList(true))
                }
            }
        }
    }
}
