/*
 * Binds one recharge record per row of item_record, the same layout the coin adapter uses. Each
 * row shows the payment channel, the order code, the formatted creation time and the credited gold
 * after a plus sign.
 */
package com.selmetix.tikoplayer.feature.record

import android.annotation.SuppressLint
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.RechargeRecordResult

class RechargeRecordAdapter : BaseQuickAdapter<RechargeRecordResult, BaseViewHolder>(R.layout.item_record) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RechargeRecordResult) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvOrder = holder.getView<TextView>(R.id.tv_order)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvValue = holder.getView<TextView>(R.id.tv_value)
        // Only paymentType 2 is labelled "Apple Pay". Every other value, including unknown ones,
        // falls through to "Google Pay".
        tvTitle.text = if (item.paymentType == 2) "Apple Pay" else "Google Pay"
        tvOrder.text = context.getString(R.string.str_order_tip, item.orderCode)
        tvDate.text = TimeUtils.millis2String(item.createTime)
        // Unlike the coin adapter, this one sets no text color, so the value keeps the layout's
        // color.
        tvValue.text = "+${item.convertGold}"
    }
}
