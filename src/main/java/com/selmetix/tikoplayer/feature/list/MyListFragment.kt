/*
 * Shows two lists, recently watched items and collected items, each inside its own MultiStateView,
 * and reloads both together. initView wires the empty and error views and the item clicks, and
 * requestData is the one entry point for loading. getData fetches both lists at once and then
 * picks which state view is visible and in which state. Opening a video sets isReData, so the next
 * onResume reloads both lists. When AppConstant.isZH_CN is set, requestData makes no request and
 * shows the error state.
 */
package com.selmetix.tikoplayer.feature.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.kennyc.view.MultiStateView
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.databinding.FragmentHomeMyListBinding
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.feature.watch.WatchHistoryAdapter
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.VideoMoreResult
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class MyListFragment : BaseFragment<FragmentHomeMyListBinding>() {

    /**
     * Set only by jumpToWatch and cleared in onResume, so the lists reload once per return from
     * WatchActivity; it starts false, so the first resume loads nothing by itself.
     */
    private var isReData = false

    /**
     * 最近观看
     */
    private val mWatchedAdapter by lazy { WatchedAdapter() }

    /**
     * 我的列表
     */
    private val mCollectAdapter by lazy { WatchHistoryAdapter() }

    companion object {
        /**
         * Passes an empty Bundle, so the fragment reads no arguments.
         */
        fun newInstance(): MyListFragment {
            val args = Bundle()
            val fragment = MyListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentHomeMyListBinding {
        return FragmentHomeMyListBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initView() {
        // The empty view's subtitle is replaced, and its back button posts Event.MainTab with
        // index 0 and the current time through FlowEventBus.
        binding.mWatchedStateView.getView(MultiStateView.ViewState.EMPTY)?.let {
            it.findViewById<TextView>(com.video.tiko.R.id.tv_sub_tip)?.text =
                getString(R.string.str_watch_go_home)
            it.findViewById<View>(com.video.tiko.R.id.btn_back)?.setOnClickListener {
                FlowEventBus.post(Event.MainTab(0, System.currentTimeMillis()), 200L)
            }
        }
        // Retry shows LOADING first, then requestData reloads both lists, not just the watched
        // one.
        binding.mWatchedStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<View>(R.id.tv_refresh)
            ?.setOnClickListener {
                binding.mWatchedStateView.viewState = MultiStateView.ViewState.LOADING
                requestData()
            }
        mWatchedAdapter.setOnItemClickListener { _, _, position ->
            val videoMoreResult = mWatchedAdapter.getItem(position)
            // An item with status 1 is treated as removed: it shows a toast and does not open
            // WatchActivity.
            if (videoMoreResult.status == 1) {
                getString(R.string.str_video_removed).toast()
            } else {
                jumpToWatch(videoMoreResult)
            }
        }
        binding.rvWatched.adapter = mWatchedAdapter

        // Same empty-view setup as the watched list, applied to the collected list.
        binding.mListStateView.getView(MultiStateView.ViewState.EMPTY)?.let {
            it.findViewById<TextView>(com.video.tiko.R.id.tv_sub_tip)?.text =
                getString(R.string.str_watch_go_home)
            it.findViewById<View>(com.video.tiko.R.id.btn_back)?.setOnClickListener {
                FlowEventBus.post(Event.MainTab(0, System.currentTimeMillis()), 200L)
            }
        }
        // Retry from this error view also reloads both lists.
        binding.mListStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<View>(R.id.tv_refresh)
            ?.setOnClickListener {
                binding.mListStateView.viewState = MultiStateView.ViewState.LOADING
                requestData()
            }
        mCollectAdapter.setOnItemClickListener { _, _, position ->
            val videoMoreResult = mCollectAdapter.getItem(position)
            if (videoMoreResult.status == 1) {
                getString(R.string.str_video_removed).toast()
            } else {
                jumpToWatch(videoMoreResult)
            }
        }
        binding.rvMyList.adapter = mCollectAdapter
    }

    private fun jumpToWatch(videoMoreResult: VideoMoreResult) {
        // The flag is set even when context is null and nothing launches, so the next resume still
        // reloads.
        isReData = true
        context?.let { WatchActivity.launch(it, videoMoreResult.id) }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so one return gives exactly one reload.
        if (isReData) {
            isReData = false
            requestData()
        }
    }

    /**
     * 获取最近观看和我的列表
     */
    private fun getData() {
        // In a supervisorScope a failed request is thrown at its await, into the catch below,
        // rather than cancelling the whole load first.
        lifecycleScope.launch { supervisorScope {
            try {
                // Both requests start before either await, so they run at the same time; each
                // result is the response's data field, which may be null or empty.
                val watchList = async { RetrofitNetwork.windApi.watchHistory(1, 3).data }
                val myList = async { RetrofitNetwork.windApi.queryCollect(1, 200).data }
                val watchResult = watchList.await()
                val myListResult = myList.await()

                // Null and empty count the same. Both empty: only the list view shows, in EMPTY.
                // Watched empty with 2 collected items takes the else branch: the watched view
                // shows EMPTY and the list view shows CONTENT.
                if (watchResult.isNullOrEmpty() && myListResult.isNullOrEmpty()) {
                    binding.tvList.visibility = View.GONE
                    binding.mWatchedStateView.isVisible = false
                    binding.mListStateView.isVisible = true
                    binding.mListStateView.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    binding.tvList.visibility = View.VISIBLE
                    binding.mWatchedStateView.isVisible = true
                    if (!watchResult.isNullOrEmpty()) {
                        binding.mWatchedStateView.viewState = MultiStateView.ViewState.CONTENT
                        // setNewInstance gets a mutable copy of the result and replaces the
                        // adapter's items.
                        mWatchedAdapter.setNewInstance(watchResult.toMutableList())
                    } else {
                        binding.mWatchedStateView.viewState = MultiStateView.ViewState.EMPTY
                    }
                    if (!myListResult.isNullOrEmpty()) {
                        binding.mListStateView.viewState = MultiStateView.ViewState.CONTENT
                        mCollectAdapter.setNewInstance(myListResult.toMutableList())
                    } else {
                        binding.mListStateView.viewState = MultiStateView.ViewState.EMPTY
                    }
                }
            } catch (e: Throwable) {
                // Cancellation, for example when lifecycleScope ends with the view, is swallowed
                // without touching the UI. Any other failure toasts its message, if one exists,
                // and shows only the list view in ERROR, whose refresh retries both requests.
                if (e !is CancellationException) {
                    e.message?.toast()
                    binding.mWatchedStateView.isVisible = false
                    binding.mListStateView.isVisible = true
                    binding.mListStateView.viewState = MultiStateView.ViewState.ERROR
                }
            }
        } }
    }

    fun requestData() {
        // No request is made here; the screen gets the same layout as a failed load, and tvList is
        // also hidden.
        if (AppConstant.isZH_CN) {
            binding.tvList.visibility = View.GONE
            binding.mWatchedStateView.isVisible = false
            binding.mListStateView.isVisible = true
            binding.mListStateView.viewState = MultiStateView.ViewState.ERROR
        } else {
            getData()
        }
    }
}
