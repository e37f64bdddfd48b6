package com.selmetix.tikoplayer.widget.bottom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.databinding.WidgetTabMainBottomItemBinding

@SuppressLint("CustomViewStyleable")
class MainBottomItemView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    private val binding: WidgetTabMainBottomItemBinding = WidgetTabMainBottomItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var mIcon = 0
    private var mText = ""
    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        // Only attributes set in XML are visited, so a missing tab_icon stays 0 and a missing
        // tab_text stays empty.
        context.obtainStyledAttributes(attrs, R.styleable.MainBottomTab)?.apply {
            val count = indexCount
            for (i in 0 until count) {
                when(val attr = getIndex(i)) {
                    R.styleable.MainBottomTab_tab_icon -> {
                        mIcon = getResourceId(attr, 0)
                    }
                    R.styleable.MainBottomTab_tab_text -> {
                        mText = getString(attr) ?: ""
                    }
                    else -> {}
                }
            }
            // The TypedArray must be recycled once it has been read.
            recycle()
        }
        binding.ivIcon.setImageResource(mIcon)
        binding.tvText.text = mText
    }

    fun setSel(isSel: Boolean, isTop: Boolean = true) {
        binding.ivIcon.setImageResource(mIcon)
        binding.ivIcon.isSelected = isSel
        binding.tvText.isSelected = isSel
    }

    fun setUnReadNum(count: Int) {
        binding.tvRed.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Zero or negative counts hide the badge; above 999 it reads "999+", so 1200 shows "999+".
        binding.tvRed.text = if (count > 999) "999+" else "${count}"
    }
}
