/*
 * Binds one coin-spending record per row of the item_record layout. Each row shows the English
 * content text as its title, the order code through a format string, the creation time as a date
 * string, and the gold amount after a minus sign in a fixed color.
 */
package com.selmetix.tikoplayer.feature.record

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.CoinRecordResult

class CoinRecordAdapter : BaseQuickAdapter<CoinRecordResult, BaseViewHolder>(R.layout.item_record) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CoinRecordResult) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvOrder = holder.getView<TextView>(R.id.tv_order)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvValue = holder.getView<TextView>(R.id.tv_value)
        tvTitle.text = item.contentEn
        tvOrder.text = context.getString(R.string.str_order_tip, item.orderCode)
        // createTime is treated as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        tvDate.text = TimeUtils.millis2String(item.createTime)
        tvValue.text = "-${item.gold}"
        tvValue.setTextColor(Color.parseColor("#FF3C0B"))
    }
}
