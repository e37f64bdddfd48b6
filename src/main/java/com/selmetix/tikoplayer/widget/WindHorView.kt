package com.selmetix.tikoplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetix.tikoplayer.databinding.WidgetHorViewBinding
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.model.HomeVideoItem
import com.selmetix.tikoplayer.utils.EventTrack

class WindHorView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {
    private val binding: WidgetHorViewBinding = WidgetHorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the init block above can use it whatever the declaration order.
     */
    private val mAdapter: WindHorViewAdapter by lazy { WindHorViewAdapter() }

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        // Opens the clicked item's video, then records the cover click.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            jumpToWatch(mAdapter.getItem(position).id)
            EventTrack.event("Home_cover_Click")
        }
        binding.rvHor.adapter = mAdapter
    }

    private fun jumpToWatch(id: Long) {
        context?.apply {
            WatchActivity.launch(this, id)
        }
    }

    fun setData(films: List<HomeVideoItem>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        mAdapter.setNewInstance(films.toMutableList())
    }
}
