/*
 * Shows a vertically swipeable list of recommended videos, one child fragment per page, and plays
 * only the selected page. initData either shows the error state or sends a query intent to the
 * view model. initView collects the recommend list from uiStateFlow, copies it into
 * recommendResult and rebuilds the pager. The adapter records each created page fragment in
 * mFragmentList by position. play and the page-change callback use that map to start one page and
 * pause the others.
 */
package com.selmetix.tikoplayer.feature.list

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.kennyc.view.MultiStateView
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.databinding.FragmentHomeWatchBinding
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.VideoRecommendResult
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Description:首页-观看列表，使用ViewPager实现刷视频(沉浸式视频播放)
 */
class HomeWatchFragment : BaseFragment<FragmentHomeWatchBinding>() {
    private val viewModel: HomeWatchViewModel by viewModels()

    /**
     * Backing list for the adapter. Each new recommendation list replaces it wholesale, and
     * createFragment indexes into it by page position.
     */
    private val recommendResult: MutableList<VideoRecommendResult> by lazy { mutableListOf() }

    private fun initPager() {
        // The ViewPager2 default limit leaves off-screen page caching to the RecyclerView.
        binding.vpVideo.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // A new adapter is built on every list update, so pages are recreated from the current
        // contents of recommendResult.
        val mPagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, lifecycle)
        binding.vpVideo.adapter = mPagerAdapter
        // Registered once, however often the list changes.
        binding.vpVideo.unregisterOnPageChangeCallback(changeCallback)
        binding.vpVideo.registerOnPageChangeCallback(changeCallback)
    }

    private val changeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            play(position)
        }
    }

    /**
     * Calls play() on the fragment recorded for position, then pause() on every other recorded
     * fragment, so at most one page is told to play. Example: with fragments at 0, 1 and 2,
     * selecting 2 plays 2 and pauses 0 and 1.
     */
    private fun play(position: Int) {
        try {
            if (mFragmentList.containsKey(position) &&
                null != mFragmentList[position]) {
                mFragmentList[position]?.play()
            }
            //对未使用播放器进行暂停
            mFragmentList.forEach { (key, value) ->
                if (key != position){
                    value.pause()
                }
            }
        } catch (e: Exception) {
        }
    }

    inner class ScreenSlidePagerAdapter(fa: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fa, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val result = recommendResult[position]
            val fragment = HomeWatchItemFragment.newInstance(result)
            // Keyed by position and overwritten when that position is created again, so the map
            // keeps the latest fragment per page; nothing here removes entries.
            mFragmentList[position] = fragment
            return fragment
        }

        override fun getItemCount(): Int {
            return recommendResult.size
        }

        override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // The detaching holder's layoutPosition selects the map entry whose fragment gets
            // removed().
            if (mFragmentList.containsKey(holder.layoutPosition) &&
                null != mFragmentList[holder.layoutPosition]
            ) {
                mFragmentList[holder.layoutPosition]?.removed()
            }
        }
    }

    /**
     * Written by the adapter's createFragment and read by play and onViewDetachedFromWindow.
     */
    private val mFragmentList: MutableMap<Int, HomeWatchItemFragment> = mutableMapOf()

    companion object {
        fun newInstance(): HomeWatchFragment {
            val args = Bundle()
            val fragment = HomeWatchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        // When AppConstant.isZH_CN is true, no request is sent and the state view shows ERROR
        // instead.
        if (AppConstant.isZH_CN) {
            binding.stateView.viewState = MultiStateView.ViewState.ERROR
        } else {
            viewModel.sendUiIntent(HomeWatchUiIntent.QueryRecommendList)
        }
    }

    override fun initView() {
        lifecycleScope.launch {
            launch {
                // distinctUntilChanged compares lists by equality, so state emissions with an
                // unchanged recommendList neither reset the data nor rebuild the pager.
                viewModel.uiStateFlow.map {
                    it.recommendList
                }
                    .distinctUntilChanged()
                    .collect {
                        recommendResult.clear()
                        recommendResult.addAll(it)
                        binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                        initPager()
                    }
            }
        }
    }

    /**
     * 列表为空时重新请求，否则播放当前页
     */
    fun rePlay() {
        // Checks the view model's current state rather than recommendResult: an empty list
        // triggers a fresh request, otherwise the visible page resumes.
        if (viewModel.uiStateFlow.value.recommendList.isEmpty()) {
            initData()
        } else {
            play(binding.vpVideo.currentItem)
        }
    }


    override fun getViewBinding(inflater: LayoutInflater): FragmentHomeWatchBinding {
        return FragmentHomeWatchBinding.inflate(inflater)
    }
}
