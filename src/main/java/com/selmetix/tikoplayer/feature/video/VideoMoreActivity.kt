/*
 * Shows a paged, pull-to-refresh list of videos for one pid taken from the launching intent, and
 * opens the watch screen when an item is tapped. initView reads the extras and wires the list, the
 * refresh layout and the retry button, while initData starts collectors on the view model's state
 * flow and asks for the first page. Each collector maps one field of the state to the state view,
 * the adapter contents or the list footer. pageIndex lives here and is sent along with each
 * load-more intent.
 */
package com.selmetix.tikoplayer.feature.video

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.databinding.ActivityVideoMoreBinding
import com.selmetix.tikoplayer.databinding.LayoutNoMoreBinding
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class VideoMoreActivity : Hilt_VideoMoreActivity<ActivityVideoMoreBinding>() {

    val viewModel: VideoViewModel by viewModels()

    /**
     * Stays 0 until initView reads the "pid" extra, and 0 is also used when that extra is absent.
     */
    @JvmField
    var pid = 0L
    /**
     * Page of the most recent load-more request; the first query stands for page 1.
     */
    private var pageIndex = 1

    val mAdapter: VideoAdapter by lazy { VideoAdapter() }

    private fun getVideo() {
        viewModel.sendUiIntent(VideoUiIntent.QueryVideo(pid))
    }

    override fun initData() {
        lifecycleScope.launch {
            launch {
                viewModel.uiStateFlow.map { data -> data.refreshTime }.collect {
                    // Only a refreshTime above zero triggers a new query, so a zero value sends
                    // nothing; pageIndex is not reset here.
                    if (it > 0) {
                        viewModel.sendUiIntent(VideoUiIntent.QueryVideo(pid))
                    }
                }
            }
            launch {
                viewModel.uiStateFlow.map { it.data }.collect {
                    // An empty list leaves the state view as it is, so empty data never switches
                    // it to CONTENT.
                    if (it.isNotEmpty()) {
                        binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                        mAdapter.setNewInstance(it.toMutableList())
                    }
                }
            }
            launch {
                viewModel.uiStateFlow.map { it.isError }.collect {
                    // A false value changes nothing, so the error view stays until the retry
                    // button sets LOADING.
                    if (it) {
                        binding.stateView.viewState = MultiStateView.ViewState.ERROR
                    }
                }
            }
            launch {
                viewModel.uiStateFlow.map { it.isNoMore }.collect {
                    if (it) {
                        // Existing footers are cleared first so that repeated end-of-list states
                        // do not stack several "no more" footers.
                        mAdapter.removeAllFooterView()
                        binding.srlVideo.setEnableLoadMore(false)
                        val root = LayoutNoMoreBinding.inflate(layoutInflater).root
                        mAdapter.addFooterView(root)
                    } else {
                        // A state that is not at its end turns load-more back on and drops the
                        // "no more" footer, for example after a pull-to-refresh.
                        mAdapter.removeAllFooterView()
                        binding.srlVideo.setEnableLoadMore(true)
                    }
                }
            }
        }

        getVideo()

    }


    override fun getViewBinding() = ActivityVideoMoreBinding.inflate(layoutInflater)

    override fun initView() {
        pid = intent.getLongExtra("pid", 0L)
        val title = intent.getStringExtra("title")
        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener { finish() }
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            WatchActivity.launch(this, data.id)
        }
        binding.rvVideo.adapter = mAdapter
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before sending, so after the first page the requests ask for page 2,
                // then 3, and so on; the spinner closes after 200 ms whatever the result.
                pageIndex += 1
                viewModel.sendUiIntent(VideoUiIntent.LoadMore(pid, pageIndex))
                binding.srlVideo.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the next load-more ask for page 2 again.
                pageIndex = 1
                viewModel.sendUiIntent(VideoUiIntent.QueryVideo(pid))
                binding.srlVideo.finishRefresh(200)
            }
        })
        // The ?. calls skip wiring the retry button when the error view or its tv_refresh child is
        // missing.
        binding.stateView.getView(MultiStateView.ViewState.ERROR)
            ?.findViewById<View>(R.id.tv_refresh)?.setOnClickListener {
                binding.stateView.viewState = MultiStateView.ViewState.LOADING
                viewModel.sendUiIntent(VideoUiIntent.QueryVideo(pid))
            }
    }


    companion object {
        /**
         * The extra keys must match those read in initView.
         */
        fun launch(context: Context, pid: Long, title: String) {
            context.startActivity(Intent(context, VideoMoreActivity::class.java).apply {
                putExtra("title", title)
                putExtra("pid", pid)
            })
        }
    }
}
