/*
 * Callback contract for a billing flow, receiving the available product details, a Google Play
 * purchase to verify, and a payment success signal.
 */
package com.selmetix.tikoplayer.feature.recharge

import com.android.billingclient.api.Purchase
import com.selmetix.tikoplayer.model.ProductDetail

interface BillingPayListener {
    fun moneyResult(product: List<ProductDetail>)
    fun verifyGooglePay(purchaseInfo: Purchase)
    fun paySuccess()

}
