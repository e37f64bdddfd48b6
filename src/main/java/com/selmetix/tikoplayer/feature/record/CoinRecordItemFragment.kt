/*
 * Shows the paged list of coin records for one pager tab, switching a MultiStateView between
 * content, empty and error. initData fetches the page numbered by pageIndex and either replaces or
 * appends the adapter data. Pull-to-refresh resets pageIndex to 1, and load-more increments it,
 * before each calls initData again. The error view's retry and the empty view's back button are
 * wired once in initView.
 */
package com.selmetix.tikoplayer.feature.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.databinding.FragmentRecordItemBinding
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.utils.toast

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class CoinRecordItemFragment : BaseFragment<FragmentRecordItemBinding>() {

    internal val mAdapter by lazy { CoinRecordAdapter() }

    /**
     * Pages are 1-based. Page 1 replaces the list, and any higher page appends to it.
     */
    var pageIndex = 1

    override fun initData() {
        lifecycleScope.launch {
            // The request runs in a child of lifecycleScope, so it is cancelled with the
            // fragment's lifecycle.
            launch {
                try {
                    val bean = RetrofitNetwork.windApi.coinRecord(pageIndex)
                    if (bean.isSuccess) {
                        bean.data?.let {
                            if (it.isNotEmpty()) {
                                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                                if (pageIndex == 1) {
                                    mAdapter.setNewInstance(it.toMutableList())
                                } else {
                                    mAdapter.addData(it.toMutableList())
                                }
                            } else {
                                // An empty page after the first keeps the current content, so
                                // loading past the last page leaves the list unchanged.
                                if (pageIndex == 1) {
                                    binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                                }
                            }
                        } ?: run {
                            // A null data field shows the empty view on any page, even when
                            // earlier pages are already on screen.
                            binding.stateView.viewState = MultiStateView.ViewState.EMPTY
                        }
                    } else {
                        binding.stateView.viewState = MultiStateView.ViewState.ERROR
                    }
                } catch (e: Throwable) {
                    // Cancellation is ignored, so it neither toasts nor switches to the error
                    // view.
                    if (e !is CancellationException) {
                        e.message?.let { toast(it) }
                        binding.stateView.viewState = MultiStateView.ViewState.ERROR
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.stateView.getView(MultiStateView.ViewState.EMPTY)
            ?.findViewById<View>(com.video.tiko.R.id.btn_back)?.setOnClickListener {
                // Posts a main-tab switch to position 0 stamped with the current time, then closes
                // the hosting activity.
                FlowEventBus.post(Event.MainTab(position = 0, time = System.currentTimeMillis()))
                activity?.finish()
            }
        binding.stateView.getView(MultiStateView.ViewState.ERROR)
            ?.findViewById<View>(R.id.tv_refresh)?.setOnClickListener {
                // Retries the current pageIndex, so a failed load-more page is requested again
                // rather than page 1.
                binding.stateView.viewState = MultiStateView.ViewState.LOADING
                initData()
            }
        binding.rvRecord.adapter = mAdapter
        binding.srlRecord.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                initData()
                // The 200 ms finish is scheduled at once and does not wait for the request that
                // initData started.
                binding.srlRecord.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                initData()
                binding.srlRecord.finishRefresh(200)
            }
        })
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentRecordItemBinding {
        return FragmentRecordItemBinding.inflate(inflater)
    }

    companion object {
        fun newInstance(): CoinRecordItemFragment {
            val args = Bundle()
            val fragment = CoinRecordItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
