/*
 * Shows the user's watch history as a paged list fetched from windApi.watchHistory, with a
 * MultiStateView switching between loading, content, empty and error views. onResume and
 * pull-to-refresh set pageIndex back to 1 and refetch, which replaces the list; load-more raises
 * pageIndex and appends the next page. Each fetch runs in lifecycleScope and notes its page number
 * when it starts. That page number alone decides whether the results replace the list or are added
 * to it. Tapping a row opens WatchActivity, unless the row is marked removed.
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
import com.selmetix.tikoplayer.databinding.ActivityWatchHistoryBinding
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

@AndroidEntryPoint(BaseActivity::class)
class WatchHistoryActivity : Hilt_WatchHistoryActivity<ActivityWatchHistoryBinding>() {
    /**
     * One-based number of the next page to fetch. Refresh and onResume set it to 1 and load-more
     * adds one to it; nothing lowers it when a page fails or comes back empty.
     */
    private var pageIndex = 1
    private val mAdapter by lazy {
        WatchHistoryAdapter()
    }

    override fun initData() {

    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The empty view's sub tip and button are looked up only when that view exists. The button
        // posts Event.MainTab through FlowEventBus and then closes this screen.
        val tvSubTip = binding.stateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(com.selmetix.common.R.id.tv_sub_tip)
        tvSubTip?.text = getString(R.string.str_watch_go_home)
        val tvBack = binding.stateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<View>(com.selmetix.common.R.id.btn_back)
        tvBack?.setOnClickListener {
            FlowEventBus.post(Event.MainTab(0, System.currentTimeMillis()), 200)
            finish()
        }
        val tvRefresh = binding.stateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<View>(R.id.tv_refresh)
        tvRefresh?.setOnClickListener {
            // Retry from the error view shows the loading view again and refetches whatever page
            // pageIndex holds, without resetting it to 1.
            binding.stateView.viewState = MultiStateView.ViewState.LOADING
            getHistory()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position).let {
                // Rows with status 1 only show a toast and never open the player.
                if (it.status == 1) {
                    toast(getString(R.string.str_video_removed))
                } else {
                    WatchActivity.launch(this, it.id)
                }
            }
        }
        binding.rvVideo.adapter = mAdapter
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, pageIndex goes from 2 to 3 and page 3 is appended.
                // finishLoadMore(200) is called right away, so the footer closes on a 200 ms delay
                // rather than when the request ends.
                pageIndex++
                getHistory()
                binding.srlVideo.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                getHistory()
                binding.srlVideo.finishRefresh(200)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page, so the list is replaced, not appended to.
        pageIndex = 1
        getHistory()
    }

    override fun getViewBinding(): ActivityWatchHistoryBinding {
        return ActivityWatchHistoryBinding.inflate(layoutInflater)
    }

    private fun getHistory() {
        // The page asked for, kept apart from pageIndex, which a refresh or load-more may change
        // before the answer comes.
        val page = pageIndex
        lifecycleScope.launch {
            launch {
                try {
                    val result = RetrofitNetwork.windApi.watchHistory(page)
                    if (result.isSuccess) {
                        val listData = result.data
                        if (listData != null) {
                            if (listData.isNotEmpty()) {
                                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                                // Page 1 replaces the adapter's data and any later page is added
                                // after the rows already shown. For example, 10 rows from page 3
                                // join the end of the list.
                                when (page) {
                                    1 -> {
                                        mAdapter.setNewInstance(listData.toMutableList())
                                    }

                                    else -> {
                                        mAdapter.addData(listData.toMutableList())
                                    }
                                }
                            } else {
                                // An empty later page leaves the current list and view state as
                                // they are, so scrolling past the last page changes nothing.
                                if (page == 1) {
                                    binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                                }
                            }
                        } else {
                            binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                        }
                    } else {
                        binding.stateView.viewState = MultiStateView.ViewState.ERROR
                    }
                } catch (e: Throwable) {
                    // A cancellation, such as one from lifecycleScope ending with the activity, is
                    // swallowed without a toast or error view. Any other failure toasts its
                    // message, if it has one, and shows the error view.
                    if (e !is CancellationException) {
                        e.message?.let {
                            toast(it)
                        }
                        binding.stateView.viewState = MultiStateView.ViewState.ERROR
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starts the screen with no extras, since the history is fetched by page number alone.
         */
        fun launch(context: Context) {
            val intent = Intent(context, WatchHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
