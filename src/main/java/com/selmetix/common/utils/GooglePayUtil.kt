/*
 * Sells one in-app product per call through the Play Billing client and reports the result. A
 * caller sets productId, the order fields and the listener, then calls startConnection.
 * startConnection shows a progress dialog, connects if needed, queries the product and opens the
 * purchase sheet. Results arrive in purchasesUpdatedListener. Each purchase is consumed on an IO
 * thread, then verifyGooglePay logs it locally, passes it to the listener and sends analytics. The
 * product details, price and currency captured when the sheet opens are shared fields, so
 * verifyGooglePay reports the most recently launched product.
 */
package com.selmetix.common.utils

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.google.gson.Gson
import com.selmetix.common.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.OrderLogEntity
import com.selmetix.tikoplayer.utils.EventTrack
import com.selmetix.tikoplayer.utils.SpiritCacheExt
import com.selmetix.tikoplayer.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object GooglePayUtil {

    /**
     * Read back in orderLog when a purchase record is written.
     */
    var orderCode by SpiritCacheExt("", "", String::class.java)
    var rechargeConfigId by SpiritCacheExt("", 0, Int::class.javaObjectType)
    /**
     * Must be set before startConnection; an empty value makes querySkuDetails stop with a
     * "ProductID Error" toast.
     */
    var productId = ""

    /**
     * A null listener means verifyGooglePay skips the hand-off but still logs and tracks the
     * purchase.
     */
    var listener: BillingPayListener? = null
    /**
     * Set in launchBillingFlow; while it is null, verifyGooglePay sends no purchase-success
     * analytics.
     */
    private var productDetail: ProductDetails? = null
    /**
     * Keeps its previous value when the formatted price fails to parse.
     */
    private var paymentPrice = 0.0
    private var priceCurrencyCode = "USD"

    private val scope by lazy {
        MainScope()
    }

    private fun endConnection() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Only an OK result with a non-null list counts as success; every other case, including a user
     * cancel, goes to showErrorCode.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else {
                showErrorCode(billingResult.responseCode)
            }
        }

    /**
     * Consumes the purchase so the same one-time product can be bought again; only an OK consume
     * result goes on to verifyGooglePay.
     */
    private fun handlePurchase(purchase: Purchase) {
        scope.launch {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // consumePurchase suspends; it runs on IO while this main-scope coroutine waits for
            // its result.
            val consumeResult = async(Dispatchers.IO) {
                billingClient.consumePurchase(consumeParams)
            }.await()

            //消耗购买成功
            if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Runs on the main thread because verifyGooglePay reads the top activity and calls
                // the listener.
                launch(Dispatchers.Main) {
                    verifyGooglePay(purchase)
                }
            }
        }
    }


    /**
     * Built once, on first access, with the application context; purchase results reach this
     * object only through the listener set here.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(BaseApp.appContext)
            .setListener(purchasesUpdatedListener) // 监听购买完成的回调
            .enablePendingPurchases()                   // 待处理的购买
            .build()
    }

    /**
     * Only the first returned product is used; an empty list opens no sheet.
     */
    private fun launchBillingFlow(productDetails: MutableList<ProductDetails>) {
        if (productDetails.isNotEmpty()) {
            val productDetail = productDetails[0]
            this.productDetail = productDetail
            // Captured before the sheet opens, so verifyGooglePay later reports this product's
            // currency and price.
            priceCurrencyCode = productDetail.oneTimePurchaseOfferDetails?.priceCurrencyCode?:"USD"
            val priceStr = productDetail.oneTimePurchaseOfferDetails?.formattedPrice?:"0"
            // Removes everything except digits and dots: "US$4.99" becomes "4.99" and parses to
            // 4.99, while an empty result gives null and keeps the old paymentPrice.
            paymentPrice = Regex("[^\\d.]").replace(priceStr,"").toDoubleOrNull()?:paymentPrice
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // 获取产品详细
                    .setProductDetails(productDetail) // productDetail 是通过查询产品方法返回的 ProductDetails 对象
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            billingClient.launchBillingFlow(BaseApp.topAct, billingFlowParams)
        }
    }

    /**
     * Writes the purchase to the local database on the app scope; orderCode and rechargeConfigId
     * are read when the coroutine runs, and a null orderId is stored as an empty string.
     */
    private fun orderLog(purchase: Purchase){
        BaseApp.appScope.launch {
            val orderLogEntity = OrderLogEntity(
                orderCode = orderCode,
                purchaseToken = purchase.purchaseToken,
                rechargeConfigId = rechargeConfigId,
                thirdPaymentOrderId = purchase.orderId?:""
            )
            val orderLogDao = BaseApp.database.orderLogDao()
            orderLogDao.insert(orderLogEntity)
        }
    }

    /**
     * 查询产品信息
     */
    private fun querySkuDetails() {
        // The dialog is closed here because no billing callback will follow to close it.
        if (TextUtils.isEmpty(productId)) {
            if (progressDialog.isShowing)progressDialog.dismiss()
            toast("ProductID Error")
            return
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams
        ) { billingResult, productDetails ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                launchBillingFlow(productDetails)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                toast("The requested feature is not supported by the Play Store on the current device.")
            } else {
                showErrorCode(billingResult.responseCode)
            }
            // Runs on every branch, so the dialog closes whatever the query result.
            if (progressDialog.isShowing)progressDialog.dismiss()
        }
    }

    /**
     * Logs a purchase-failed event with the response code and user code, then chooses how to
     * respond to the user.
     */
    private fun showErrorCode(code: Int) {
        val logger: AppEventsLogger? = AppEventsLogger.newLogger(BaseApp.topAct)
        val bundle = Bundle()
        bundle.putString("code", "" + code)
        bundle.putString("uCode", "" + AppConstant.userInfo?.code)
        logger?.logEvent("fb_mobile_purchase_failed", bundle)
        when (code) {
            // A cancel posts CancelRecharge instead of showing a toast; SERVICE_TIMEOUT, for
            // example, shows the "a" recharge message, and any code not listed here falls back to
            // the network-error message.
            BillingResponseCode.USER_CANCELED -> FlowEventBus.post(Event.CancelRecharge())
            BillingResponseCode.SERVICE_TIMEOUT -> toast(BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_a))
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> toast(BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_b))
            BillingResponseCode.SERVICE_DISCONNECTED -> toast(BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_c))
            BillingResponseCode.BILLING_UNAVAILABLE -> toast(BaseApp.appContext.getString(R.string.msg_code_recharge_google_response_d))
            BillingResponseCode.ITEM_UNAVAILABLE -> toast(BaseApp.appContext.getString(R.string.msg_code_google_pay_error_a))
            else -> toast(BaseApp.appContext.getString(R.string.msg_code_network_error))
        }
    }

    @SuppressLint("RestrictedApi")
    internal fun verifyGooglePay(purchase: Purchase) {
        // The local record and the listener hand-off come first and do not depend on
        // productDetail.
        orderLog(purchase)
        listener?.verifyGooglePay(purchase)
        productDetail?.let { productDetail ->
            val logger: AppEventsLogger? = AppEventsLogger.newLogger(BaseApp.topAct)
            val bundle = Bundle()
            // Here "code" carries the price, so 4.99 becomes "4.99"; in showErrorCode the same key
            // holds the error code.
            bundle.putString("code", "" + paymentPrice)
            bundle.putString("uCode", "" + AppConstant.userInfo?.code)
            bundle.putString("fb_currency", priceCurrencyCode)
            bundle.putString("fb_content_type", "product")
            bundle.putString("fb_content", purchase.originalJson)

            logger?.logEvent("fb_mobile_purchase_success", paymentPrice, bundle)
            // Turns the ProductDetails into a SkuDetail so the analytics logger gets product JSON
            // alongside the purchase JSON; missing one-time offer details give 0 micros and USD.
            val skuDetail = SkuDetail().apply {
                title = productDetail.title
                description = productDetail.description
                price_amount_micros = productDetail.oneTimePurchaseOfferDetails?.priceAmountMicros?:0L
                price_currency_code = productDetail.oneTimePurchaseOfferDetails?.priceCurrencyCode?:"USD"
            }
            AutomaticAnalyticsLogger.logPurchase(purchase.originalJson, Gson().toJson(skuDetail),false)
        }
        // The event name embeds the price: a paymentPrice of 4.99 gives "Purchase_4.99_quantity".
        EventTrack.event("Purchase_$paymentPrice" + "_quantity")
    }

    private var dialog: ProgressDialog? = null

    // Bound to the activity on top; a new one is made once another activity is on top.
    private val progressDialog: ProgressDialog
        get() = dialog?.takeIf { it.ownerActivity == BaseApp.topAct } ?: ProgressDialog(BaseApp.topAct).also { it.setOwnerActivity(BaseApp.topAct); dialog = it }

    /**
     * After this, the next startConnection reconnects through the not-ready branch.
     */
    fun destroy() {
        endConnection()
    }

    fun startConnection() {
        progressDialog.apply {
            if (!isShowing) {
                show()
            }
        }
        // A ready client queries at once; otherwise the query waits for an OK setup result, and a
        // setup result that is not OK leads to nothing further.
        if (billingClient.isReady) {
            querySkuDetails()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        querySkuDetails()
                    }
                }

                // Calls startConnection again, which re-shows the dialog if it is hidden and
                // queries once the client is connected.
                override fun onBillingServiceDisconnected() {
                    startConnection()
                }
            })
        }
    }

}
