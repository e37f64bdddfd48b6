package com.selmetix.common.utils

/**
 * sku详细信息
 */
class SkuDetail {
    /**
     * 标题
     */
    var title = ""

    /**
     * 描述
     */
    var description = ""

    /**
     * 商品价格，以微为单位 例如：9900000就是9.9美元
     */
    var price_amount_micros: Long = 0

    /**
     * 货币
     */
    var price_currency_code = ""
}
