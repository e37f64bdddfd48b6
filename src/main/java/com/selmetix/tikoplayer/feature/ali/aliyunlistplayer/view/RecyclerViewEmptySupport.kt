package com.selmetix.tikoplayer.feature.ali.aliyunlistplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list player's RecyclerView, inflated from layout_list_player_recyclerview.
 */
class RecyclerViewEmptySupport(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
