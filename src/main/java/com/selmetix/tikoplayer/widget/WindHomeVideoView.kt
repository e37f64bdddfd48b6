/*
 * Home video widget that inflates its binding layout directly into this ConstraintLayout during
 * construction and then passes the XML attributes to initView.
 */
package com.selmetix.tikoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetix.tikoplayer.databinding.WidgetHomeVideoViewBinding

/**
 * 首页 视频 widget
 */
class WindHomeVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Setting attachToParent to true makes the layout's views children of this view.
     */
    private val binding: WidgetHomeVideoViewBinding =
        WidgetHomeVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after the binding initializer above, because initializers run in declaration order.
     */
    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
    }
}
