package com.selmetix.common.utils

import com.android.billingclient.api.Purchase

/**
 *  谷歌支付回调
 */
interface BillingPayListener {
    /**
     * 验证谷歌支付
     */
    fun verifyGooglePay(purchase: Purchase)

}
