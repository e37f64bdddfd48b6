// Stand-in for Google Play Billing and billing-ktx (a billing service, not rebuilt here); it answers unpaid.
// Host hooks: BillingClient.putProduct(...) fills the product catalogue (an unknown id yields an empty list);
// BillingClient.nextPurchase(orderId, purchaseToken), for a test's own call only, makes the next launched flow
// end in one purchase (OK) instead of USER_CANCELED with none. Consume answers OK once per token it issued.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

private const val ITEM_NOT_OWNED = 8

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    /**
     * Setup here always reports OK on a later main-loop turn, and onBillingServiceDisconnected is
     * never called. In Play Billing, setup can fail and the service can drop.
     */
    fun startConnection(listener: BillingClientStateListener) {
        main.post {
            isReady = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    fun endConnection() {
        isReady = false
    }

    private fun readyCode() = if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        main.post {
            val found = if (isReady) params.productList.mapNotNull { catalogue[it.productId] } else emptyList()
            listener.onProductDetailsResponse(BillingResult(readyCode()), found.toMutableList())
        }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        main.post {
            val found = if (isReady) params.skusList.mapNotNull { catalogue[it]?.toSkuDetails() } else emptyList()
            listener.onSkuDetailsResponse(BillingResult(readyCode()), found)
        }
    }

    /**
     * The activity is ignored and no purchase screen is shown; the outcome is only posted to the
     * listener on the main looper.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val purchase = testPurchase?.let { Purchase(params.productId, it.first, it.second) }
        testPurchase = null
        if (purchase != null) synchronized(owned) { owned += purchase.purchaseToken }
        main.post {
            if (purchase == null) listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            else listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
        }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing here, while the real builder records that pending purchases are allowed.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    /**
     * Only these codes exist here. The real object also has SERVICE_UNAVAILABLE, DEVELOPER_ERROR,
     * ERROR, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED and NETWORK_ERROR.
     */
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
    }

    companion object {
        private val catalogue = HashMap<String, ProductDetails>()
        private val owned = HashSet<String>()
        private var testPurchase: Pair<String, String>? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Host: adds or replaces a product of the store's catalogue. */
        @JvmStatic
        fun putProduct(productId: String, title: String, priceAmountMicros: Long, priceCurrencyCode: String, formattedPrice: String) {
            catalogue[productId] = ProductDetails(productId, title, title,
                ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, priceCurrencyCode))
        }

        /** Test only: the next launched billing flow returns this purchase instead of USER_CANCELED. */
        @JvmStatic
        fun nextPurchase(orderId: String, purchaseToken: String) {
            testPurchase = orderId to purchaseToken
        }

        internal fun consume(purchaseToken: String) = synchronized(owned) { owned.remove(purchaseToken) }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

/**
 * Holds only the response code; the real BillingResult also carries a debug message.
 */
class BillingResult internal constructor(val responseCode: Int)

class ProductDetails internal constructor(
    internal val productId: String,
    val title: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )

    internal fun toSkuDetails(): SkuDetails {
        val offer = oneTimePurchaseOfferDetails!!
        val json = JSONObject().put("productId", productId).put("type", BillingClient.ProductType.INAPP)
            .put("title", title).put("description", description).put("price", offer.formattedPrice)
            .put("price_amount_micros", offer.priceAmountMicros).put("price_currency_code", offer.priceCurrencyCode)
        return SkuDetails(productId, offer.formattedPrice, offer.priceCurrencyCode, title, json.toString())
    }
}

class SkuDetails internal constructor(
    val sku: String,
    val price: String,
    val priceCurrencyCode: String,
    val title: String,
    val originalJson: String,
)

class Purchase internal constructor(productId: String, val orderId: String?, val purchaseToken: String) {
    val originalJson: String = JSONObject().put("orderId", orderId).put("productId", productId)
        .put("purchaseToken", purchaseToken).put("purchaseState", 0).put("quantity", 1).toString()
    /**
     * Always empty here, whereas Play signs each purchase's JSON.
     */
    val signature = ""
}

class QueryProductDetailsParams private constructor(internal val productList: List<Product>) {
    class Builder internal constructor() {
        private var productList = listOf<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    class Product private constructor(internal val productId: String) {
        class Builder internal constructor() {
            private var productId = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            /**
             * The product type is ignored here, as is setType in SkuDetailsParams, so lookups go
             * by product id alone.
             */
            fun setProductType(productType: String) = this
            fun build() = Product(productId)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(internal val skusList: List<String>) {
    class Builder internal constructor() {
        private var skusList = listOf<String>()
        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(skusList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(internal val productId: String) {
    class Builder internal constructor() {
        private var productId = ""
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productId = list[0].productDetails.productId }
        fun setSkuDetails(skuDetails: SkuDetails) = apply { productId = skuDetails.sku }
        fun build() = BillingFlowParams(productId)
    }

    class ProductDetailsParams private constructor(internal val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun build() = ProductDetailsParams(productDetails!!)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeResult internal constructor(val billingResult: BillingResult)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(BillingResult(if (BillingClient.consume(params.purchaseToken)) BillingClient.BillingResponseCode.OK else ITEM_NOT_OWNED))
