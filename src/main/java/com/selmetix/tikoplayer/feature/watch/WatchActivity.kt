/*
 * Shows one film as a ViewPager2 of VideoFragment pages, one page per episode, with a back button
 * and a scrolling title above it. initView reads the film id and starts the view-model collectors,
 * and initData sends the Enter intent for that id. While filmEnterResult is null the adapter has
 * no pages. Once it is filled, initPager builds the adapter and jumps to the requested or
 * last-watched episode. Each fragment is cached by page position in mFragmentList, so the activity
 * can push the collect state and avatar into a page after it exists.
 */
package com.selmetix.tikoplayer.feature.watch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.databinding.ActivityWatchWindBinding
import com.selmetix.tikoplayer.dialog.EpisodeListDialog
import com.selmetix.tikoplayer.feature.login.LoginUtil
import com.selmetix.tikoplayer.feature.tencent.VideoUiIntent
import com.selmetix.tikoplayer.feature.tencent.VideoViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.FilmEnterResult
import com.selmetix.tikoplayer.utils.AvatarRandomUtil
import com.selmetix.tikoplayer.utils.roll
import com.selmetix.tikoplayer.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The annotation argument makes the generated Hilt_WatchActivity base extend BaseActivity, which
 * supplies the binding and the initView/initData hooks.
 */
@AndroidEntryPoint(BaseActivity::class)
class WatchActivity : Hilt_WatchActivity<ActivityWatchWindBinding>() {

    /**************************Cache**********************************/
    internal var filmId: Long = 0
    /**
     * True only while the pager is in the dragging scroll state, so the first/last-episode toasts
     * appear on user drags and not on programmatic jumps.
     */
    private var isDragPage: Boolean = false
    /**
     * Set by loginRunnable the first time it runs, so the login prompt is offered at most once per
     * activity.
     */
    private var isShowLogin = false

    /**************************Parameter**********************************/
    private val randomAvatar: Int by lazy {
        AvatarRandomUtil.randomAvatar(filmId)
    }

    /**
     * While null, the adapter reports zero pages and checkJump, jumpToPage and showEpisodeDialog
     * do nothing.
     */
    internal var filmEnterResult: FilmEnterResult? = null
    internal val viewModel by viewModels<VideoViewModel>()
    /**
     * Maps page position to its fragment; a page that was never created has no entry.
     */
    private val mFragmentList: MutableMap<Int, VideoFragment> = mutableMapOf()
    internal var preVideoTime: Long = 0
    /**
     * Passed to each new fragment and to the episode dialog; setCollect updates it.
     */
    internal var isCollect: Int = 0

    override fun getViewBinding(): ActivityWatchWindBinding {
        return ActivityWatchWindBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.sendUiIntent(VideoUiIntent.Enter(filmId.toString()))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        filmId = intent.getLongExtra("filmId", 0)

        binding.ivBack.setOnClickListener {//返回
            finish()
        }

        // Each collector gets its own child coroutine so that one collection does not block the
        // others; the two observe calls run in order in the outer coroutine.
        lifecycleScope.launch {
            launch {
                collectFilmEnter()
            }
            launch {
                collectCheckPass()
            }
            launch {
                collectReqFilmEnter()
            }
            observeLoginUser()
            observeReqUserInfo()
        }
        launchObserveToPreVideo()
    }

    /**更新观看次数解锁状态**/
    fun updateItemLock(filmId: Long, episodeId: Long) {
        filmEnterResult?.filmEpisodes?.filter {
            it.id == episodeId
        }?.forEach {
            it.userUnlock = 1
        }
    }

    /**更新已解锁状态**/
    fun updateUnLocked(filmId: Long, episodeId: Long) {
        filmEnterResult?.filmEpisodes?.filter {
            it.id == episodeId
        }?.forEach {
            it.userUnlock = 0
        }
    }

    /**请求校验指定剧集**/
    private fun checkJump(position: Int, smoothScroll: Boolean) {
        val episodesSize = filmEnterResult?.filmEpisodes?.size ?: 0
        if (position < episodesSize) {
            filmEnterResult?.let {
                viewModel.sendUiIntent(
                    VideoUiIntent.CheckEpisode(it.id, it.filmEpisodes?.get(position)?.id ?: 0, position)
                )
            }
        }
    }

    /**
     * Posting the runnable instead of running it defers the prompt until after the current
     * page-selection callback returns.
     */
    private fun checkShowLogin(position: Int) {
        // a guest is offered the login once, after the first page shows
        if (!isShowLogin) loginHandler.post(loginRunnable)
    }

    internal fun initPager() {
        binding.vpVideo.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Cleared before the new adapter is set so stale fragments are not returned for the new
        // positions.
        mFragmentList.clear()
        binding.vpVideo.adapter = ScreenSlidePagerAdapter(supportFragmentManager, lifecycle)

        // Removing the callback before adding it keeps repeated initPager calls from registering
        // it twice.
        binding.vpVideo.unregisterOnPageChangeCallback(changeCallback)
        binding.vpVideo.registerOnPageChangeCallback(changeCallback)

        // -1 is the default from launch and means no page was requested.
        val position = intent.getIntExtra("position", -1)
        if (position >= 0) {
            jumpToPage(position, false)
        } else {
            // 检查上次观看播放
            val lastEpisodeId = filmEnterResult?.filmUserRegist?.currentFilmEpisodeId ?: 0L
            if (lastEpisodeId > 0) {
                val lastEpisode = filmEnterResult?.filmEpisodes?.firstOrNull {
                    it.id == lastEpisodeId
                }
                if (lastEpisode != null) {
                    // sort is 1-based, so an episode with sort 3 opens page 2; if the id is not
                    // found, the pager stays on page 0.
                    jumpToPage(lastEpisode.sort - 1, false)
                }
            }
        }

        if (intent.getBooleanExtra("showList", false)) {
            showEpisodeDialog()
        }
    }

    /**
     * Only the upper bound is checked. The fragment may not exist yet right after setCurrentItem;
     * in that case onPageSelected or createFragment supplies the collect state and avatar.
     * Exceptions from the fragment calls are swallowed.
     */
    internal fun jumpToPage(position: Int, smoothScroll: Boolean) {
        val episodesSize = filmEnterResult?.filmEpisodes?.size ?: 0
        if (position < episodesSize) {
            binding.vpVideo.setCurrentItem(position, smoothScroll)

            try {
                if (mFragmentList.containsKey(position) && mFragmentList[position] != null) {
                    mFragmentList[position]?.setCollect(isCollect)
                    mFragmentList[position]?.setAvatar(randomAvatar)
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * FLAG_SECURE is set before super.onCreate, so screenshots and recording are blocked from the
     * first frame; the screen is also kept awake during playback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Bound to the main looper, so loginRunnable runs on the UI thread.
     */
    private val loginHandler by lazy { Handler(mainLooper) }

    /**
     * Prompts only when there is no logged-in user, but marks the prompt as handled either way, so
     * later pages never check again.
     */
    private val loginRunnable: Runnable by lazy {
        Runnable {
            if (!isShowLogin) {
                if (AppConstant.userData == null) {
                    LoginUtil.showLogin()
                }
            }
            isShowLogin = true
        }
    }

    override fun onDestroy() {
        // Drops a pending prompt so it cannot fire after the activity is destroyed.
        loginHandler.removeCallbacks(loginRunnable)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Log.d("AppLog", "Act onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d("AppLog", "Act onResume")
    }

    /**
     * Forwards to the fragment of the current page if that page has been created.
     */
    internal fun queryPath() {
        val currentItem = binding.vpVideo.currentItem
        if (mFragmentList.containsKey(currentItem) && mFragmentList[currentItem] != null) {
            mFragmentList[currentItem]?.queryPath()
        }
    }

    /**
     * Landscape hides the back button and title; portrait shows them again and restarts the title
     * scroll.
     */
    fun renderRota(isLand: Boolean) {
        if (isLand) {
            binding.ivBack.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.ivBack.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.roll()
        }
    }

    /**
     * Stored for pages created later, and applied to the current page now if it exists.
     */
    fun setCollect(collect: Int) {
        isCollect = collect
        mFragmentList[binding.vpVideo.currentItem]?.setCollect(collect)
    }

    /**
     * On the last page the target index equals the episode count, so jumpToPage ignores it: with
     * 10 episodes, page 9 asks for page 10, and 10 < 10 is false.
     */
    fun playNextVideo() {
        jumpToPage(binding.vpVideo.currentItem + 1, true)
    }

    /**
     * The dialog is shown on the top activity's fragment manager, and only if that activity is an
     * AppCompatActivity.
     */
    fun showEpisodeDialog() {
        val act = BaseApp.topAct
        if (act is AppCompatActivity) {
            filmEnterResult?.let {
                it.filmEpisodes?.let { episodes ->
                    val dialog = EpisodeListDialog(
                        it.name ?: "",
                        isCollect,
                        it.id,
                        episodes,
                        binding.vpVideo.currentItem
                    )
                    // The dialog reports a 1-based episode number, and this goes through checkJump
                    // rather than changing the page directly.
                    dialog.clickCall = {
                        checkJump(it - 1, false)
                    }
                    dialog.show(act.supportFragmentManager, "EpisodeListDialog")
                }
            }
        }
    }

    /**
     * Same show/hide logic as renderRota: true hides the header, false shows it and restarts the
     * roll.
     */
    fun immersionModel(isShow: Boolean) {
        if (isShow) {
            binding.ivBack.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.ivBack.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.roll()
        }
    }

    inner class ScreenSlidePagerAdapter(fa: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fa, lifecycle) {

        /**
         * This is 0 until an enter result is stored in filmEnterResult, so the pager shows no
         * pages before then.
         */
        override fun getItemCount(): Int = filmEnterResult?.filmEpisodes?.size ?: 0

        /**
         * Reuses the cached fragment when there is one. Otherwise it builds a fragment with a
         * title like the film name followed by the update tip filled with the episode count, and
         * caches it.
         */
        override fun createFragment(position: Int): Fragment {
            return if (mFragmentList.containsKey(position) && mFragmentList[position] != null) {
                mFragmentList[position]!!
            } else {
                val episode = filmEnterResult?.filmEpisodes?.get(position)
                // Writes the film cover into the shared episode object, so the fragment and the
                // episode list see the same path.
                episode?.coverPath = filmEnterResult?.coverPath ?: ""
                val videoTip = getString(
                    R.string.str_video_update_tip,
                    filmEnterResult?.filmEpisodes?.size.toString()
                )
                val title = filmEnterResult?.name + "  " + videoTip

                val fragment = VideoFragment.newInstance(
                    title,
                    filmEnterResult?.id ?: 0,
                    isCollect,
                    randomAvatar,
                    filmEnterResult?.isTrySee ?: 0,
                    episode
                )
                mFragmentList.put(position, fragment)
                return fragment
            }
        }
    }

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Offset pixels of 0 while dragging on the last page means the user is pulling past
            // the end: with 10 episodes, this is position 9.
            if (position == (filmEnterResult?.filmEpisodes?.size ?: 0) - 1
                && isDragPage
                && positionOffsetPixels == 0
            ) {
                toast("Already The Last Episode Here")
            } else if (position == 0 && isDragPage && positionOffsetPixels == 0) {
                toast("Already The First Episode Here")
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            // For example, position 2 of 10 episodes gives "Name  3/10".
            binding.tvTitle.text = filmEnterResult?.name + "  " + (position + 1) + "/" + (filmEnterResult?.filmEpisodes?.size
                ?: 0)
            binding.tvTitle.roll()
            checkShowLogin(position)

            // Every page change brings the header back, even if it was hidden.
            immersionModel(false)

            try {
                if (mFragmentList.containsKey(position) && mFragmentList[position] != null) {
                    mFragmentList[position]?.setCollect(isCollect)
                    mFragmentList[position]?.setAvatar(randomAvatar)
                }
            } catch (_: Exception) {

            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            //Note1 当前处于拖动滑行状态
            isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
        }
    }

    companion object {
        /**
         * With the default position of -1 and showList false, the pager opens the last-watched
         * episode and no list is shown.
         */
        fun launch(
            context: Context,
            id: Long,
            position: Int = -1,
            showList: Boolean = false
        ) {
            val intent = Intent(context, WatchActivity::class.java)
            intent.putExtra("filmId", id)
            intent.putExtra("position", position)
            intent.putExtra("showList", showList)
            context.startActivity(intent)
        }
    }

}
