/*
 * Describes one gold offer: its gold amounts, its payment fields and an optional billing
 * SkuDetails.
 */
package com.selmetix.tikoplayer.model

import com.android.billingclient.api.SkuDetails

/**
 * Only id and skuDetails can be reassigned after construction.
 */
data class ProductDetail(
    var id: Int = 0,
    val basicGold: Int = 0,
    val giveGold: Int = 0,
    val paymentChannel: String = "",
    val paymentGoodId: String = "",
    val paymentPrice: Float = 0f,
    val paymentType: Int = 0,
    val paymentUnit: Int = 0,
    val platform: Int = 0,
    val price: String? = null,
    var skuDetails: SkuDetails? = null
)
