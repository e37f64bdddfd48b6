/*
 * Sells consumable in-app products through Google Play Billing and reports each purchase to the
 * listener and to analytics services. setData loads the products and opens the connection,
 * querySkuDetails fetches Play details for each paymentGoodId, and initMoney merges them into
 * productList. launchBillingFlow(position) opens the purchase sheet. Results reach
 * purchasesUpdatedListener, which consumes each purchase on IO and then verifies it on Main.
 * paymentPrice and skuDetails remember the item last launched so they can be read when its
 * purchase comes back.
 */
package com.selmetix.tikoplayer.feature.recharge

import android.annotation.SuppressLint
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.umeng.analytics.MobclickAgent
import com.selmetix.common.utils.Track
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.OrderLogEntity
import com.selmetix.tikoplayer.model.ProductDetail
import com.selmetix.tikoplayer.utils.EventTrack
import com.selmetix.tikoplayer.utils.SpiritCacheExt
import com.selmetix.tikoplayer.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object BillingPayUtil {

    /**
     * Receives price results, the sheet-opened signal and purchases to verify; while null, all of
     * these are dropped.
     */
    var listener: BillingPayListener? = null

    /**
     * initMoney replaces entries in place, so an index a caller passes to launchBillingFlow keeps
     * pointing at the same product.
     */
    private val productList: MutableList<ProductDetail> by lazy { mutableListOf() }

    private val scope by lazy { MainScope() }

    /**
     * Persisted through SpiritCacheExt and never assigned in this object. It selects the product
     * whose paymentPrice is reported and is written to the order log.
     */
    var rechargeConfigId: Int by SpiritCacheExt("", 0, Int::class.javaObjectType)
    var orderCode: String by SpiritCacheExt("", "", String::class.java)

    /**
     * Purchases are handled only when the code is OK and the list is non-null. An OK result with a
     * null list still goes to showErrorCode, and the else branch there shows the network-error
     * toast.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            showErrorCode(billingResult.responseCode)
        }
    }

    /**
     * Built on first use from the application context, so one client serves every call in the
     * process.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(BaseApp.appContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    private fun endConnection() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Verification only follows a consume that returns OK. If consuming fails, the purchase is
     * neither logged nor passed to the listener here.
     */
    private fun handlePurchase(purchase: Purchase) {
        // 同步消耗 -> 验证订单
        scope.launch {

            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // consumePurchase is the suspending billing extension; it runs on IO and is awaited so
            // the main scope is not blocked.
            val consumeResult = async (Dispatchers.IO){
                billingClient.consumePurchase(consumeParams)
            }
            var consumeBillingResult: BillingResult? = null
            consumeResult.await().let {
                consumeBillingResult = it.billingResult
            }

            if (consumeBillingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                launch(Dispatchers.Main) {
                    verifyGooglePay(purchase)
                }
            }
        }
    }

    private fun querySkuDetails(list: List<ProductDetail>) {
        scope.launch {
            // Sku ids keep the list's order, and duplicates are passed on as they are.
            val skuList = mutableListOf<String>()

            for (item in list) {
                skuList.add(item.paymentGoodId)
            }

            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.ProductType.INAPP)

            billingClient.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsList ->
                billingResult.responseCode
                // The result code is ignored. A null list reports nothing, while any non-null
                // list, even an empty one, reaches initMoney on Main.
                skuDetailsList?.let {
                    scope.launch(Dispatchers.Main) {
                        initMoney(it)
                    }
                }
            }
        }
    }

    private fun startConnection(list: List<ProductDetail>) {
        billingClient.startConnection(object : BillingClientStateListener{
            // Any setup code other than OK ends here without a query or a callback, so prices stay
            // unset.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    querySkuDetails(list)
                }
            }
            override fun onBillingServiceDisconnected() {
                // Reconnects with the current productList rather than the list first given. This
                // happens on every disconnect, with no delay or limit.
                retryBillingServiceConnection()
            }
        })
    }

    private fun retryBillingServiceConnection() {
        startConnection(productList)
    }

    /**
     * Every code is first logged to Facebook with the user code. USER_CANCELED then posts
     * CancelRecharge instead of showing a toast.
     */
    private fun showErrorCode(code: Int) {
        val logger = AppEventsLogger.newLogger(BaseApp.topAct)
        val params = Bundle()
        params.putString("code", "$code")
        params.putString("uCode", "${AppConstant.userInfo?.code}")
        logger.logEvent("fb_mobile_purchase_failed", params)

        when (code) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_a).toast()
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_b).toast()
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_c).toast()
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                FlowEventBus.post(Event.CancelRecharge())
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_d).toast()
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                BaseApp.appContext.getString(R.string.msg_code_google_pay_error_a).toast()
            }

            else -> {
                BaseApp.appContext.getString(R.string.msg_code_network_error).toast()
            }
        }
    }

    /**
     * Set by launchBillingFlow(position). If a purchase arrives before any launch in this process,
     * they are still 0 and null.
     */
    private var paymentPrice: Float = 0F
    private var skuDetails: SkuDetails? = null

    private fun orderLog(purchase: Purchase) {
        // Runs in the app scope rather than MainScope. A null orderId is stored as an empty
        // string.
        BaseApp.appScope.launch {
            val log = OrderLogEntity(
                orderCode = orderCode,
                purchaseToken = purchase.purchaseToken,
                rechargeConfigId = rechargeConfigId,
                thirdPaymentOrderId = purchase.orderId ?: "",
            )
            BaseApp.database.orderLogDao().insert(item = log)
        }
    }

    /**
     * The suppression covers the restricted AutomaticAnalyticsLogger call below.
     */
    @SuppressLint("RestrictedApi")
    private fun verifyGooglePay(purchase: Purchase) {
        // The order log and the listener run whether or not skuDetails is set; the analytics
        // inside let only run when it is.
        orderLog(purchase)

        listener?.verifyGooglePay(purchase)

        skuDetails?.let { skuDetails ->
            val value: Double? = "[^\\d.]".toRegex().replace(skuDetails.price, "")
                .toDoubleOrNull()

            val price: Double = value ?: paymentPrice.toDouble()

            val params: HashMap<String, Any> = hashMapOf(
                "uid" to "${AppConstant.userInfo?.id}",
                "code" to ("${AppConstant.userInfo?.code}"),
                "orderId" to ("${purchase.orderId}"),
                "order_json" to purchase.originalJson,
                "price_currency_code" to skuDetails.priceCurrencyCode,
                "price" to price,
                "paymentPrice" to "${
                    productList.firstOrNull { productDetail ->
                        productDetail.id == rechargeConfigId
                    }?.paymentPrice
                }",
            )

            MobclickAgent.onEventObject(BaseApp.appContext, "recharge_value", params)

            MobclickAgent.onEventObject(BaseApp.appContext, "app_event_recharge", params)

            val bundle = Bundle()
            bundle.putString("uid", "${AppConstant.userInfo?.id}")
            bundle.putString("code", "${AppConstant.userInfo?.code}")
            bundle.putString("orderId", "${purchase.orderId}")
            bundle.putString("order_json", purchase.originalJson)
            bundle.putString("price_currency_code", skuDetails.priceCurrencyCode)
            bundle.putDouble("price", price)
            bundle.putString(
                "paymentPrice",
                "${
                    productList.firstOrNull { productDetail ->
                        productDetail.id == BillingPayUtil.rechargeConfigId
                    }?.paymentPrice
                }"
            )
            Track.logEvent("dev_recharge_value", bundle)

            EventTrack.purchase(
                price = price,
                name = skuDetails.title,
                currency = skuDetails.priceCurrencyCode,
                purchaseData = purchase.originalJson,
                purchaseSignature = purchase.signature,
            )

            val logger = AppEventsLogger.newLogger(BaseApp.topAct)
            val purchaseParams = Bundle()
            // Both the "code" field and the logged value use paymentPrice, not the price parsed
            // from Play.
            purchaseParams.putString("code", "$paymentPrice")
            purchaseParams.putString("fb_currency", skuDetails.priceCurrencyCode)
            purchaseParams.putString("fb_content_type", "product")
            purchaseParams.putString("fb_content", purchase.originalJson)
            purchaseParams.putString("uCode", "${AppConstant.userInfo?.code}")
            logger.logEvent(
                "fb_mobile_purchase_success",
                paymentPrice.toDouble(),
                purchaseParams
            )

            AutomaticAnalyticsLogger.logPurchase(
                purchase.originalJson,
                skuDetails.originalJson,
                false
            )
        }
        // Sent even when skuDetails is null; a paymentPrice of 9.99 gives
        // "Purchase_9.99_quantity".
        EventTrack.event("Purchase_${paymentPrice}_quantity")
    }

    private fun launchBillingFlow(skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        val responseCode =
            billingClient.launchBillingFlow(BaseApp.topAct, flowParams).responseCode
        // paySuccess fires as soon as the purchase sheet opens. The actual payment outcome arrives
        // later in purchasesUpdatedListener.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            showErrorCode(responseCode)
        } else {
            // 进入付款界面
            listener?.paySuccess()
        }

    }

    fun addData(list: List<ProductDetail>) {
        // Appends without removing duplicates and queries only the new items. It does not open a
        // connection, so it relies on an earlier setData.
        productList.addAll(list)
        querySkuDetails(list)
    }

    fun clearData() {
        // paymentPrice and skuDetails are left as they were.
        productList.clear()
    }

    fun destroy() {
        // The lazy client is not rebuilt; a later setData reuses it.
        endConnection()
    }

    private fun initMoney(skuDetails: List<SkuDetails>) {
        // Each Play result is matched against every product by sku. Products with no match keep
        // their old price and skuDetails.
        for (i in skuDetails.indices) {
            for (j in productList.indices) {
                if (productList[j].paymentGoodId == skuDetails[i].sku) {
                    productList[j] = productList[j].copy(price = skuDetails[i].price, skuDetails = skuDetails[i])
                }
            }
        }

        // The listener receives this same mutable list, not a copy.
        listener?.moneyResult(productList)
    }

    fun launchBillingFlow(position: Int) {
        // position must be within productList or indexing throws. Without skuDetails, the user
        // sees a toast and the whole list is re-queried; nothing is launched, so the user has to
        // tap again once prices arrive.
        if (productList[position].skuDetails != null) {
            val skuDetail = productList[position].skuDetails ?: return
            paymentPrice = productList[position].paymentPrice
            this.skuDetails = skuDetail
            launchBillingFlow(skuDetail)
        } else {
            BaseApp.topAct.resources.getString(R.string.msg_code_network_error).toast()
            querySkuDetails(productList)
        }

    }

    fun setData(list: List<ProductDetail>) {
        // Replaces the list and starts a connection again on every call.
        productList.clear()
        productList.addAll(list)
        startConnection(list)
    }
}
