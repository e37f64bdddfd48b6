/*
 * Shows a home feed made of a banner header above a two-column staggered list of section titles
 * and film cells, with pull-to-refresh and paged load-more. Requests go to HomeViewModel as
 * intents, and its uiStateFlow is split into four collectors: banner, first page, appended pages
 * and the no-more flag. Each collector drives one piece of the adapter or the refresh layout.
 * initView wires the adapter, header, collectors and refresh listener, while initData sends the
 * queries. When AppConstant.isZH_CN is set, initData instead shows the error state and turns
 * refresh and load-more off. pageIndex is shared between the load-more listener, the refresh
 * listener and the appended-page collector.
 */
package com.selmetix.tikoplayer.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.databinding.FragmentHomeBinding
import com.selmetix.tikoplayer.databinding.LayoutNoMoreBinding
import com.selmetix.tikoplayer.databinding.ViewHeaderHomeBinding
import com.selmetix.tikoplayer.feature.video.VideoMoreActivity
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.BannerResult
import com.selmetix.tikoplayer.model.HomeListEntity
import com.selmetix.tikoplayer.utils.EventTrack
import com.selmetix.tikoplayer.utils.WindAdJumpUtil
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    companion object {
        fun newInstance() = HomeFragment().apply {
            arguments = Bundle()
        }
    }

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Two columns stacked vertically, so cells of different heights pack into columns instead of
     * aligned rows.
     */
    private val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
    }

    private val bannerAdapter: HomeBannerAdapter by lazy { HomeBannerAdapter(mutableListOf()) }
    private val mVideoAdapter: HomeVideoAdapter by lazy { HomeVideoAdapter() }
    /**
     * Starts at 1 for the first page. onLoadMore increments it before requesting, onRefresh resets
     * it, and the moreAll collector reads it to decide whether an empty page means the end.
     */
    private var pageIndex: Int = 1
    /**
     * Existing footers are cleared first so that repeated no-more signals leave exactly one
     * footer.
     */
    private fun addFooterView() {
        mVideoAdapter.removeAllFooterView()
        val footerBinding = LayoutNoMoreBinding.inflate(layoutInflater)
        mVideoAdapter.addFooterView(footerBinding.root)
    }

    private fun initHeaderView() {
        val headerBinding =
            ViewHeaderHomeBinding.inflate(layoutInflater)
        mVideoAdapter.addHeaderView(headerBinding.root)
        // The banner is tied to this fragment's lifecycle. A click is tracked and forwarded to
        // WindAdJumpUtil only for BannerResult items while the fragment still has a context, and a
        // null name is passed as an empty string.
        headerBinding.banner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)
            .setIndicator(RectangleIndicator(context))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setOnBannerListener { data, _ ->
                if (context != null && data is BannerResult) {
                    EventTrack.event("Home_Banner_Click")
                    WindAdJumpUtil.jumpAd(data.name ?: "", data.businessUrl)
                }

            }
    }

    /**
     * onRefresh calls this too, so a pull-to-refresh re-queries both the banner and the first
     * page.
     */
    override fun initData() {
        if (AppConstant.isZH_CN) {
            binding.stateView.viewState = MultiStateView.ViewState.ERROR
            binding.srlHome.setEnableRefresh(false)
            binding.srlHome.setEnableLoadMore(false)
        } else {
            viewModel.sendUiIntent(HomeUiIntent.QueryBanner)
            viewModel.sendUiIntent(HomeUiIntent.QueryList)
        }
    }


    override fun initView() {

        // Title rows (itemType 0) open the section page only when their id is positive, and for
        // those rows id and pid are the same section id. Film cells of itemType 1 and 3 open the
        // player, while itemType 2 rows have no click action here.
        mVideoAdapter.setOnItemClickListener { _, _, position ->
            val data = mVideoAdapter.getItem(position)
            if (data.itemType == 0 && data.id > 0) {
                jumpToMore(data)
            } else if (data.itemType == 1 || data.itemType == 3) {
                jumpToWatch(data.id)
                EventTrack.event("Home_cover_Click")
            }
        }

        binding.rvHome.layoutManager = layoutManager
        binding.rvHome.adapter = mVideoAdapter
        // The header is added after the adapter is attached, so the banner always sits above the
        // first list row.
        initHeaderView()
        lifecycleScope.launch {
            launch {
                // The banner adapter is reset only when the banner list differs by equality from
                // the previous one.
                viewModel.uiStateFlow
                    .map { it.banner }
                    .distinctUntilChanged()
                    .collect { banners ->
                        bannerAdapter.setDatas(banners)
                    }
            }
            launch {
                viewModel.uiStateFlow
                    .map { it.video }
                    // By identity: a refresh answering the same first page still replaces the
                    // rows that load-more appended.
                    .distinctUntilChanged { old, new -> old === new }
                    .collect { videos ->
                        val videoList = ArrayList<HomeListEntity>()
                        // Each section becomes a title row followed by its content. Take a type 0
                        // section with layout 1 and three films: it yields four rows, the title
                        // plus three itemType 1 cells with itemPosition 0, 1 and 2. Type 0 with
                        // layout 2 yields the title plus a single itemType 2 row carrying the
                        // whole films list. Type 1 yields one itemType 3 cell per film, including
                        // introduce. Any other type yields only the title.
                        videos.forEachIndexed { _, videoListEntity ->
                            videoList.add(
                                HomeListEntity(
                                    videoListEntity.id,
                                    videoListEntity.id,
                                    enName = videoListEntity.enName,
                                    name = videoListEntity.name,
                                    itemType = 0
                                )
                            )
                            if (videoListEntity.type == 0) {
                                if (videoListEntity.layout == 2) {
                                    videoList.add(
                                        HomeListEntity(
                                            videoListEntity.id,
                                            videoListEntity.id,
                                            enName = videoListEntity.enName,
                                            name = videoListEntity.name,
                                            itemType = 2,
                                            films = videoListEntity.films
                                        )
                                    )
                                } else {
                                    videoListEntity.films.forEachIndexed { index, filmsListEntity ->
                                        videoList.add(
                                            HomeListEntity(
                                                filmsListEntity.id,
                                                videoListEntity.id,
                                                enName = filmsListEntity.enName,
                                                name = filmsListEntity.name,
                                                coverPath = filmsListEntity.coverPath,
                                                tags = filmsListEntity.tags,
                                                itemPosition = index,
                                                itemType = 1,
                                            )
                                        )
                                    }
                                }
                            } else if (videoListEntity.type == 1) {
                                videoListEntity.films.forEachIndexed { _, filmsListEntity ->
                                    videoList.add(
                                        HomeListEntity(
                                            filmsListEntity.id,
                                            videoListEntity.id,
                                            enName = filmsListEntity.enName,
                                            name = filmsListEntity.name,
                                            coverPath = filmsListEntity.coverPath,
                                            tags = filmsListEntity.tags,
                                            introduce = filmsListEntity.introduce,
                                            itemType = 3,
                                        )
                                    )
                                }
                            }
                        }
                        // This replaces every row, including pages appended by load-more, so the
                        // list again matches the first page only.
                        mVideoAdapter.setNewInstance(videoList)
                        launch {
                            binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                        }
                        // A new first page clears the no-more footer and reopens load-more, even
                        // if an earlier page had reached the end.
                        mVideoAdapter.removeAllFooterView()
                        binding.srlHome.setEnableLoadMore(true)
                    }

            }
            launch {
                viewModel.uiStateFlow
                    .map { it.moreAll }
                    .distinctUntilChanged()
                    .collect { datas ->
                        val videoList = ArrayList<HomeListEntity>()
                        // Appended pages carry no title rows. Every film of every section becomes
                        // an itemType 3 cell whose pid is its section id, added after the rows
                        // already shown.
                        datas.forEachIndexed { _, data ->
                            data.films.forEachIndexed { _, filmsListEntity ->
                                videoList.add(
                                    HomeListEntity(
                                        filmsListEntity.id,
                                        data.id,
                                        enName = filmsListEntity.enName,
                                        name = filmsListEntity.name,
                                        coverPath = filmsListEntity.coverPath,
                                        tags = filmsListEntity.tags,
                                        introduce = filmsListEntity.introduce,
                                        itemType = 3
                                    )
                                )
                            }


                        }
                        mVideoAdapter.addData(videoList)
                        // Ends the load-more spinner after 50 ms as a success. The third argument
                        // marks no more data only when a later page comes back empty. For example,
                        // pageIndex 3 with an empty list marks the end, but an empty list at
                        // pageIndex 1 does not.
                        binding.srlHome.finishLoadMore(
                            50,
                            true,
                            pageIndex > 1 && datas.isEmpty()
                        )
                    }
            }
            // Shows the footer and blocks further paging while the flag is true, and undoes both
            // when it turns false.
            launch {
                viewModel.uiStateFlow
                    .map { it.isNoMoreData }
                    .distinctUntilChanged()
                    .collect { isNoMoreData ->
                        if (isNoMoreData) {
                            addFooterView()
                            binding.srlHome.setEnableLoadMore(false)
                        } else {
                            mVideoAdapter.removeAllFooterView()
                            binding.srlHome.setEnableLoadMore(true)
                        }
                    }
            }
        }


        binding.srlHome.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The increment happens before the intent is sent, so the first load-more asks for
                // page 2.
                pageIndex++
                viewModel.sendUiIntent(HomeUiIntent.LoadMoreAll(pageIndex))
                // The spinner is closed after 300 ms whether or not the page has arrived, and the
                // moreAll collector may close it again.
                binding.srlHome.finishLoadMore(300)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.srlHome.finishRefresh(300)
                // Reset before initData so that the next load-more after a refresh asks for page 2
                // again.
                pageIndex = 1
                initData()
            }


        })
    }


    /**
     * Opens the section page by its pid and name, and does nothing if the fragment has no context.
     */
    private fun jumpToMore(data: HomeListEntity) {
        context?.let {
            VideoMoreActivity.launch(it, data.pid, data.name)
        }
    }

    /**
     * Opens the player for the given film id, and does nothing if the fragment has no context.
     */
    private fun jumpToWatch(id: Long) {
        context?.let {
            WatchActivity.launch(it, id)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater)
}
