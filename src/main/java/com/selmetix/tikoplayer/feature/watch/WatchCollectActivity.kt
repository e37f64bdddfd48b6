/*
 * Shows a paged list of collected items from RetrofitNetwork.windApi.queryCollect in a
 * WatchHistoryAdapter, inside a MultiStateView that switches between loading, empty, error and
 * content. Every load goes through getCollect, which reads pageIndex. onResume and pull-to-refresh
 * reset pageIndex to 1 so the list is replaced, while load-more raises it so results are appended.
 * Tapping an item opens WatchActivity with its id unless the item is marked removed.
 */
package com.selmetix.tikoplayer.feature.watch

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.databinding.ActivityWatchCollectBinding
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class WatchCollectActivity : Hilt_WatchCollectActivity<ActivityWatchCollectBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    WatchCollectActivity::class.java
                )
            )
        }
    }

    /**
     * One-based page number for the next request; getCollect reads it once, when the request
     * starts.
     */
    private var pageIndex = 1

    private val mAdapter by lazy { WatchHistoryAdapter() }

    override fun initData() {
    }

    override fun initView() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        // 空数据状态
        binding.stateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(com.video.tiko.R.id.tv_sub_tip)?.text = getString(R.string.str_watch_go_home)
        binding.stateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<View>(com.video.tiko.R.id.btn_back)?.setOnClickListener {
            FlowEventBus.post(Event.MainTab(0, System.currentTimeMillis()),200L)
            finish()
        }

        val errorView = binding.stateView.getView(MultiStateView.ViewState.ERROR)
        errorView?.findViewById<View>(R.id.tv_refresh)?.setOnClickListener {
            // Shows LOADING while the retry runs; getCollect reuses the current pageIndex, so
            // after a failed load-more the same page is asked for again.
            binding.stateView.setViewState(MultiStateView.ViewState.LOADING)
            getCollect()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Status 1 marks a removed item, which gets a toast instead of opening the player.
            if (item.status == 1) {
                toast(getString(R.string.str_video_removed))
            } else {
                WatchActivity.launch(this, item.id)
            }
        }
        binding.rvVideo.adapter = mAdapter

        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                getCollect()
                // finishLoadMore(200) closes the footer after 200 ms on its own timer, not when
                // the request ends; finishRefresh below works the same way.
                binding.srlVideo.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                getCollect()
                binding.srlVideo.finishRefresh(200)
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Reloads from the first page, so the list is replaced, not appended to.
        pageIndex = 1
        getCollect()
    }

    private fun getCollect(){
        // The page asked for, kept apart from pageIndex, which a refresh or load-more may change
        // before the answer comes.
        val page = pageIndex
        lifecycleScope.launch {
            kotlin.runCatching {
                val result = RetrofitNetwork.windApi.queryCollect(page)
                if (result.isSuccess()) {
                    // Null data shows EMPTY on any page, but an empty list shows EMPTY only for
                    // page 1; for example, an empty page 3 leaves the shown list and state
                    // unchanged.
                    result.data?.let {
                        if (it.isEmpty()) {
                            if (page == 1) binding.stateView.setViewState(MultiStateView.ViewState.EMPTY)
                        } else {
                            binding.stateView.setViewState(MultiStateView.ViewState.CONTENT)
                            // Page 1 replaces the adapter's list and later pages append, so a
                            // refresh after two load-mores shows only page 1 again.
                            if (page == 1) mAdapter.setNewInstance(it.toMutableList()) else mAdapter.addData(it.toMutableList())
                        }
                    } ?: binding.stateView.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    // A reply that is not a success shows the error view without a toast.
                    binding.stateView.setViewState(MultiStateView.ViewState.ERROR)
                }
            }.onFailure {
                // runCatching also catches cancellation when the lifecycle scope ends; returning
                // here keeps a cancelled request from toasting or changing views.
                if (it is CancellationException) return@launch
                it.message?.let { msg -> toast(msg) }
                binding.stateView.setViewState(MultiStateView.ViewState.ERROR)
            }
        }
    }

    override fun getViewBinding(): ActivityWatchCollectBinding {
        return ActivityWatchCollectBinding.inflate(layoutInflater)
    }
}
