/*
 * Shows a paged list of recharge records. Each page is fetched through
 * RetrofitNetwork.windApi.rechargeRecord, and a MultiStateView switches between loading, content,
 * empty and error. Pull-to-refresh resets pageIndex to 1 and load-more increments it, and both
 * then call initData. That call replaces the adapter contents for page 1 and appends them for
 * later pages.
 */
package com.selmetix.tikoplayer.feature.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.tiko.R
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.databinding.FragmentRecordItemBinding
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class RecordItemFragment : BaseFragment<FragmentRecordItemBinding>() {

    /**
     * Shared by both refresh listeners and initData, and read when the request is built, so it
     * must be updated before initData is called.
     */
    private var pageIndex = 1

    private val mAdapter by lazy { RechargeRecordAdapter() }

    companion object {
        fun newInstance(): RecordItemFragment {
            return RecordItemFragment().apply {
                arguments = Bundle()
            }
        }
    }


    override fun getViewBinding(inflater: LayoutInflater) = FragmentRecordItemBinding.inflate(inflater)

    override fun initView() {
        // The empty view's back button posts MainTab(0, current time) on FlowEventBus, then
        // finishes the host activity if one is attached.
        binding.stateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<View>(R.id.btn_back)?.setOnClickListener {
            FlowEventBus.post(Event.MainTab(0, System.currentTimeMillis()))
            activity?.finish()
        }
        binding.stateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView>(R.id.tv_refresh)?.apply {
            text = getString(com.selmetix.tikoplayer.R.string.str_reload)
            setOnClickListener {
                // Shows LOADING while the retry runs; initData then replaces it with content,
                // empty or error.
                binding.stateView.viewState = MultiStateView.ViewState.LOADING
                initData()
            }
        }
        binding.rvRecord.adapter = mAdapter
        binding.srlRecord.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After pages 1 and 2 have loaded, this asks for page 3.
                pageIndex++
                initData()
                // 结束加载更多
                binding.srlRecord.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                initData()
                // 结束刷新
                binding.srlRecord.finishRefresh(200)
            }

        })
    }


    override fun initData() {
        lifecycleScope.launch {
            launch {
                runCatching {
                    RetrofitNetwork.windApi.rechargeRecord(pageIndex).run {
                        if (isSuccess()) {
                            // isNotEmpty through a safe call yields Boolean?, which gives three
                            // branches: records, an empty list, or no data.
                            when (data?.isNotEmpty()) {
                                true -> {
                                    binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                                    when (pageIndex) {
                                        1 -> mAdapter.setNewInstance(data!!.toMutableList())
                                        else -> mAdapter.addData(data!!.toMutableList())
                                    }
                                }
                                // An empty later page changes nothing, so records already loaded
                                // stay visible; the empty state is only for page 1.
                                false -> if (pageIndex == 1){
                                    binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                                }
                                null -> binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                            }
                        } else {
                            binding.stateView.viewState = MultiStateView.ViewState.ERROR
                        }
                    }
                }.exceptionOrNull()?.takeIf { it !is CancellationException }?.run {
                    message?.let { toast(it) }
                    binding.stateView.viewState = MultiStateView.ViewState.ERROR
                }
            }
        }
    }
}
