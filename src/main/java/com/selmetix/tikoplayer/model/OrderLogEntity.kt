package com.selmetix.tikoplayer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.LanguageUtils

/**
 * 订单记录实体类
 */
@Entity(tableName = "order_log",)
data class OrderLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "orderCode") val orderCode: String,//订单号
    @ColumnInfo(name = "purchaseToken") val purchaseToken: String,
    @ColumnInfo(name = "rechargeConfigId") val rechargeConfigId: Int,//充值商品Id
    @ColumnInfo(name = "thirdPaymentOrderId") val thirdPaymentOrderId: String,
    @ColumnInfo(name = "country") val country: String = "" + LanguageUtils.getSystemLanguage()?.country,
    @ColumnInfo(name = "state") val state: Int = 0,
    @ColumnInfo(name = "rechargeState") val rechargeState: Int = 0,
    @ColumnInfo(name = "retryCount") val retryCount: Int = 0
)
