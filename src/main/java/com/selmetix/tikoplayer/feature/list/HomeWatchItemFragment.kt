/*
 * Shows one recommended video from its argument bundle and plays it in a Tencent VOD player, with
 * a seek bar, a collect toggle and jumps to the full watch screen. The item is read from arguments
 * in initData to fill the name, avatar and collect state. It is read again in play to build the
 * stream URL from AppConstant.APP_PATH plus finalPath. The page's host calls play, pause and
 * removed from outside, and isRemoved and mStartSeek are shared between those calls and the player
 * callbacks so that stale events do not touch the views. When playback ends or the list button is
 * tapped, WatchActivity is launched, and isJump makes onResume continue playback on return.
 */
package com.selmetix.tikoplayer.feature.list

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.request.CachePolicy
import com.tencent.liteav.base.ContextUtils
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.databinding.FragmentHomeWatchItemBinding
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.VideoRecommendResult
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.CollectReq
import com.selmetix.tikoplayer.utils.AvatarRandomUtil
import com.selmetix.tikoplayer.utils.setDrawableTop
import com.selmetix.tikoplayer.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeWatchItemFragment : BaseFragment<FragmentHomeWatchItemBinding>() {

    companion object {
        /**
         * Stores the item under the "item" key, which both initData and play read back.
         */
        fun newInstance(item: VideoRecommendResult): HomeWatchItemFragment {
            val args = Bundle()
            val fragment = HomeWatchItemFragment()
            args.putParcelable("item", item)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 until initData finds an item, and is used for the avatar, the collect request and
     * the watch launch.
     */
    var filmId: Long = 0

    private var recommend: VideoRecommendResult? = null
    /**
     * Set by removed and cleared by play; while it is true, player events and loading updates are
     * ignored.
     */
    private var isRemoved = false
    /**
     * 1 means collected and any other value means not collected; btnCollect sends 0 when this is 1
     * and sends 1 otherwise.
     */
    private var isCollect = 0
    /**
     * True while the user drags the seek bar, so progress events do not overwrite the thumb
     * position.
     */
    private var mStartSeek = false

    private var mVodPlayer: TXVodPlayer? = null
    private var speed: Int = 0
    private var isJump = false

    override fun getViewBinding(inflater: LayoutInflater): FragmentHomeWatchItemBinding {
        return FragmentHomeWatchItemBinding.inflate(inflater)
    }

    override fun initData() {

        // getParcelable with a class argument exists only from API 33, so older versions use the
        // untyped call and a cast.
        recommend = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("item", VideoRecommendResult::class.java)
        } else {
            arguments?.getParcelable("item") as VideoRecommendResult?
        }
        recommend?.let {
            filmId = it.filmId
            it.film?.let { film ->
                setCollect(film.isCollect)
                binding.tvName.text = film.name
            }
        }
        binding.ivAvatar.load(AvatarRandomUtil.randomAvatar(filmId)) {
            crossfade(true)
            placeholder(com.selmetix.common.R.drawable.ic_default)
            error(com.selmetix.common.R.drawable.ic_err_def)
            diskCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
        }
    }

    override fun initView() {
        initPlayer()
        initListener()
    }

    /**
     * The button and toast change at once, without waiting for the request, so the new state shows
     * even if the request later fails.
     */
    private fun collect(collectValue: Int) {
        // A failed request is dropped, as on the watch screen.
        lifecycleScope.launch {
            kotlin.runCatching {
                val bean =
                    RetrofitNetwork.windApi.collect(CollectReq(collectValue, filmId))
                if (collectValue == 1 && bean.isSuccess()) {
                }
            }
        }

        if(collectValue == 1){
            toast("Collected to your list")
        }
        setCollect(collectValue)
    }

    private fun initListener() {
        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mStartSeek = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar holds milliseconds because PLAY_PROGRESS fills max and progress from ms
                // values, so dividing by 1000 gives whole seconds: progress 65400 seeks to 65.
                mVodPlayer?.seek(seekBar.progress / 1000)
                //结束拖动500ms后再重置拖动标记
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.postDelayed({
                    mStartSeek = false
                }, 500)
            }
        })


        binding.btnCollect.setOnClickListener {
            if (isCollect == 1) {
                collect(0)
            } else {
                collect(1)
            }
        }
        binding.btnList.setOnClickListener {
            jumpToWatch(showList = true)
        }
        binding.videoView.setOnClickListener {
            // Resumes only when something has been buffered and the pause icon is showing; any
            // other tap, including one before playback starts, pauses.
            if ((mVodPlayer?.playableDuration ?: 0f) > 0F && binding.ivPause.isVisible) {
                rePlay()
            } else {
                pause()
            }
        }
    }

    private fun initPlayer() {
        mVodPlayer = TXVodPlayer(context)
        mVodPlayer?.isLoop = false
        mVodPlayer?.enableHardwareDecode(true)
        // The cache folder and size are set on the SDK's global settings, so every page writes the
        // same values again.
        ContextUtils.getApplicationContext().getExternalFilesDir(null)?.let {
            TXPlayerGlobalSetting.setCacheFolderPath(it.path + "/windcache")
            TXPlayerGlobalSetting.setMaxCacheSize(5000)
        }
        val mPlayerConfig = TXVodPlayConfig().apply {
            enableAccurateSeek = true
            maxCacheItems = 28
            progressInterval = 500
            maxBufferSize = 500f
            mediaType = 1
        }

        mVodPlayer?.setConfig(mPlayerConfig)

        mVodPlayer?.setPlayerView(binding.videoView)

        mVodPlayer?.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
                // Events can still arrive after removed or during removal, and they are dropped so
                // that a page out of view neither changes its loading state nor opens the watch
                // screen.
                if (isRemoving || isRemoved) return
                when (event) {
                    TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> {
                        setLoading(false)
                    }

                    TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                        setLoading(true)
                    }

                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                        //需要设置默认码率
                        mVodPlayer?.setBitrateIndex(-1)
                        setLoading(false)
                    }

                    TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                        if (mStartSeek || isRemoving || isRemoved) return
                        val progressMS: Int = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                        val durationMS: Int = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
                        // Guards the seek bar update from throwing when a late event arrives.
                        try {
                            binding.seekBar.max = durationMS
                            binding.seekBar.progress = progressMS
                        } catch (_: Exception) {
                        }
                    }

                    TXLiveConstants.PLAY_EVT_PLAY_END -> {
                        // On finish the watch screen opens at position 1, and jumpToWatch sets
                        // isJump so that returning resumes this page.
                        jumpToWatch(position = 1)
                    }

                }
            }

            override fun onNetStatus(player: TXVodPlayer?, netStatus: Bundle?) {
                // Kept for setLoading, which shows the last reported speed while buffering; it
                // becomes 0 when the bundle is null.
                speed = netStatus?.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) ?: 0
                Log.d("Wind", "$speed kbps")
            }
        })
    }

    private fun jumpToWatch(position: Int = 0, showList: Boolean = false) {
        // Without an attached context no activity is launched and isJump stays unchanged.
        context?.let {
            isJump = true
            WatchActivity.launch(it, filmId, position, showList)
        }
    }

    //设置是否收藏
    private fun setCollect(isCollect: Int) {
        this.isCollect = isCollect
        //收藏状态
        if (isCollect == 1) {
            binding.btnCollect.setDrawableTop(R.drawable.ic_video_collected_right)
            binding.btnCollect.text =
                BaseApp.appContext.getString(R.string.str_collect2)
        } else {
            binding.btnCollect.setDrawableTop(R.drawable.ic_video_collect_right)
            binding.btnCollect.text =
                BaseApp.appContext.getString(R.string.str_collect)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Skipped when the page is detached, hidden or being removed. The view update is posted to
        // Main so it runs on the UI thread whatever thread the player callback used.
        if (isDetached || isHidden || isRemoving || isRemoved) return
        lifecycleScope.launch(Dispatchers.Main) {
            binding.pbLoading.isVisible = isLoading
            binding.tvNetSpeed.isVisible = isLoading
            binding.tvNetSpeed.text = "$speed kb/s"
        }
    }

    private fun startPlay(urlPath: String) {
        // Renders without rotation before each new play.
        mVodPlayer?.setRenderRotation(0)
        mVodPlayer?.startVodPlay(urlPath)
    }

    /**
     * Pause icon and seek bar are reset before the view is torn down so a recreated view starts
     * from a fresh play; the player is stopped, since a recreated view builds its own.
     */
    override fun onDestroyView() {
        binding.ivPause.isVisible = true
        mVodPlayer?.stopPlay(true)
        binding.seekBar.progress = 0
        binding.videoView.onDestroy()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pause()
        }
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onResume() {
        super.onResume()
        // Only a return from a jumpToWatch launch resumes playback; any other resume leaves the
        // page paused until the host calls play.
        if (isJump) {
            isJump = false
            play()
        }
    }

    /**
     * Also shows the action buttons, while rePlay hides only the pause icon.
     */
    fun pause() {
        binding.btnCollect.isVisible = true
        binding.btnList.isVisible = true
        binding.ivPause.isVisible = true
        mVodPlayer?.pause()
    }

    fun play() {
        isRemoved = false
        // A non-zero seek bar means this page has already played, so it resumes. removed and
        // onDestroyView reset the bar to 0, which forces a fresh startVodPlay from the URL.
        if (binding.seekBar.progress > 0) {
            setLoading(false)
            rePlay()
        } else {
            setLoading(true)
            binding.ivPause.isVisible = false
            recommend = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("item", VideoRecommendResult::class.java)
            } else {
                arguments?.getParcelable("item") as VideoRecommendResult?
            }
            recommend?.let {
                startPlay(AppConstant.APP_PATH + it.finalPath)
            }
        }

    }

    /**
     * Pauses without stopping and resets the bar so the next play starts over; isRemoved also
     * blocks later player events.
     */
    fun removed() {
        mVodPlayer?.pause()
        binding.seekBar.progress = 0
        isRemoved = true
    }

    private fun rePlay() {
        binding.ivPause.isVisible = false
        mVodPlayer?.resume()
    }
}
