/*
 * Plays one video in a Tencent TXVodPlayer and draws the overlay controls on top of it: seek bar,
 * speed, play and pause, collect, episode list, rotation, and a cover with an unlock prompt. Init
 * creates the player, wires the button listeners and routes taps and flings on touchView through a
 * GestureDetector. Player events drive the loading indicator, the seek bar and watchProgress,
 * which ends the 10-second preview and turns on immersion mode. Many actions go to the
 * WatchActivity found through BaseApp.topAct, and those calls are skipped when another activity is
 * on top. Callers start with startPlay, switch with pausePlay and resumePlay, and release with
 * destroy.
 */
package com.selmetix.tikoplayer.feature.watch

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.blankj.utilcode.util.SizeUtils
import com.tencent.liteav.base.ContextUtils
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.databinding.WidgetVideoViewBinding
import com.selmetix.tikoplayer.feature.recharge.RechargeUtil
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.utils.IMG_HEAD
import com.selmetix.tikoplayer.utils.setDrawableTop
import com.selmetix.tikoplayer.utils.toast
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.CollectReq
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WindVideoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * attachToParent is true, so the layout's children are added straight into this
     * ConstraintLayout.
     */
    private val binding = WidgetVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created in initPlayer during init; every use goes through ?. so a missing player turns calls
     * into no-ops.
     */
    private var mVodPlayer: TXVodPlayer? = null

    /**
     * Only 0 or 270 is ever assigned; 270 means landscape, where immersionModel refuses to change
     * state.
     */
    private var mCurrentRenderRotation = 0
    /**
     * True while the user drags the thumb and for 500 ms after release; progress events are
     * ignored meanwhile so the player's callbacks do not pull the thumb back.
     */
    private var mStartSeek = false

    /**
     * In preview mode watchProgress pauses at 10 s and resumePlay restarts from 0 instead of
     * resuming.
     */
    private var isPrePlay = false
    var unlockCoins = 0
    /**
     * Only ever set to true, when the preview limit is reached.
     */
    var isShowDialog = false
    /**
     * 1 means collected; any other value is shown as not collected.
     */
    var isCollect = 0
    /**
     * Last network speed from onNetStatus in kbps, shown by setLoading.
     */
    private var speed = 0

    /**
     * Cycles 1, 1.5, 2, 2.5, 3 and back to 1.
     */
    private var currSpeed = 1f

    /**
     * Passed unchanged to RechargeUtil.showRecharge.
     */
    var currPosition: Int = 0

    /**
     * Kept so resumePlay can restart a preview from the beginning.
     */
    private var playUrl = ""

    /**
     * Sent with CollectReq when the collect button is pressed.
     */
    var filmId = 0L

    init {
        initView()
    }

    private fun initView() {
        initPlayer()
        initListener()
        initTouchListener()
    }

    /**
     * Changes only the flag; the current playback is not restarted.
     */
    fun setIsPre(isPrePlay: Boolean) {
        this.isPrePlay = isPrePlay
    }

    private fun initListener() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mStartSeek = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mVodPlayer != null) {
                    // The seek bar counts milliseconds, because its max is set to the duration in
                    // ms, while seek takes whole seconds; integer division truncates, so 65400 ms
                    // seeks to 65 s.
                    mVodPlayer?.seek(seekBar.progress / 1000)
                }
                //避免手动点击进度条后, 与底层的播放进度回调起冲突, 防止UI上的滚动条滚动不流畅
                Handler(Looper.getMainLooper()).postDelayed({ mStartSeek = false }, 500)
            }
        })

        //变速按键
        binding.tvSpeed.setOnClickListener {
            setSpeed()
        }

        binding.btnClose.setOnClickListener {
            immersionModel(false)
        }

        binding.btnPlay.setOnClickListener {
            playOrPause()
        }

        binding.episodes.setOnClickListener {
            showEpisodeDialog()
        }

        binding.btnRenderRota.setOnClickListener {
            renderRota()
        }

        binding.btnList.setOnClickListener {
            showEpisodeDialog()
        }

        binding.btnCollect.setOnClickListener {
            // Toggles: a collected film is uncollected, anything else is collected.
            if(isCollect == 1) collect(0)
            else collect(1)
        }

        binding.btnTip.setOnClickListener {
            RechargeUtil.showRecharge(0,0, unlockCoins, currPosition)
        }
    }


    fun immersionModel(isShow: Boolean) {
        // In landscape the immersion state stays frozen, since renderRota already hid the controls
        // it manages.
        if (mCurrentRenderRotation == 270)return
        immersionModel = isShow
        getWatchAct()?.immersionModel(isImmersionModel)
        // The immersion group shows only in immersion mode; the fling toggle and the early
        // auto-hide read its visibility.
        if (isShow) {
            binding.gpImmersion.visibility = View.VISIBLE

            binding.btnList.visibility = View.GONE
            binding.btnCollect.visibility = View.GONE
            binding.ivAvatar.visibility = View.GONE
            binding.seekBar.visibility = View.GONE

        } else {
            binding.gpImmersion.visibility = View.GONE

            binding.btnList.visibility = View.VISIBLE
            binding.btnCollect.visibility = View.VISIBLE
            binding.ivAvatar.visibility = View.VISIBLE
            binding.seekBar.visibility = View.VISIBLE

        }
    }

    /**
     * Toggles between portrait (0) and landscape (270), turns the button icon to match and asks
     * the activity to change orientation.
     */
    private fun renderRota() {
        if (mCurrentRenderRotation == 0) {
            mCurrentRenderRotation = 270
        } else if (mCurrentRenderRotation == 270) {
            mCurrentRenderRotation = 0
        }
        binding.btnRenderRota.rotation = mCurrentRenderRotation.toFloat()
        if (mCurrentRenderRotation == 270) {
            binding.bottom.visibility = View.GONE
            binding.episodes.visibility = View.GONE
            binding.ivEpisodes.visibility = View.GONE
            binding.tvVideoName.visibility = View.GONE
            binding.ivTop.visibility = View.GONE

            binding.clFull.visibility = View.GONE
            binding.btnList.visibility = View.GONE
            binding.btnCollect.visibility = View.GONE

            getWatchAct()?.renderRota(true)
            // Forces landscape; the other branch sets UNSPECIFIED, so the system picks the
            // orientation again.
            getWatchAct()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val p = binding.seekBar.layoutParams as ConstraintLayout.LayoutParams
            // The seek bar sits at the bottom edge in landscape and 63 dp up in portrait, leaving
            // room for the bottom bar.
            p.bottomMargin = SizeUtils.dp2px(0f)
            binding.seekBar.layoutParams = p
        } else {
            binding.bottom.visibility = View.VISIBLE
            binding.episodes.visibility = View.VISIBLE
            binding.ivEpisodes.visibility = View.VISIBLE
            binding.tvVideoName.visibility = View.VISIBLE
            binding.ivTop.visibility = View.VISIBLE

            // clFull stays hidden in both orientations.
            binding.clFull.visibility = View.GONE
            binding.btnList.visibility = View.VISIBLE
            binding.btnCollect.visibility = View.VISIBLE

            getWatchAct()?.renderRota(false)
            getWatchAct()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            val p = binding.seekBar.layoutParams as ConstraintLayout.LayoutParams
            p.bottomMargin = SizeUtils.dp2px(63f)
            binding.seekBar.layoutParams = p
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {
        val gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

                // Returning true on ACTION_DOWN makes the touch listener receive the rest of the
                // gesture; without it no taps or flings would be detected.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    playOrPause()
                    return super.onDoubleTap(e)
                }


                // Fires only when no second tap follows, so a double tap toggles playback without
                // also toggling immersion.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    immersionModel(!isImmersionModel)
                    // Stamps the tap time that watchProgress measures its 3-second delay from.
                    clickTime = System.currentTimeMillis()
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // A null start event is treated as x = 0.
                    val xDistance = abs(e2.x - (e1?.x ?: 0f))
                    // A horizontal travel over 100 px flips immersion: a hidden group is shown, a
                    // shown one hidden. Other flings are not consumed.
                    if (xDistance > 100) {
                        immersionModel(binding.gpImmersion.isGone)
                        return true
                    }
                    return false
                }
            })
        binding.touchView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    private var clickTime = 0L

    private var immersionModel = false

    val isImmersionModel: Boolean get() = immersionModel

    private fun initPlayer() {
        mVodPlayer = TXVodPlayer(context).apply {
            // With looping off, the player reports PLAY_EVT_PLAY_END, which moves on to the next
            // video.
            setLoop(false)
        }
        mVodPlayer?.apply {
            enableHardwareDecode(true)
        }
        // The cache folder and its 5000 MB cap are global settings shared by every TXVodPlayer;
        // both are skipped when external storage is unavailable.
        ContextUtils.getApplicationContext().getExternalFilesDir(null)?.let {
            TXPlayerGlobalSetting.setCacheFolderPath(it.path + "/windcache")
            TXPlayerGlobalSetting.setMaxCacheSize(5000) // 单位是MB
        }
        val config = TXVodPlayConfig().apply {
            isEnableAccurateSeek = true
            maxCacheItems = 28
            // Progress arrives every 500 ms, so the 3000..3500 window in watchProgress is hit by
            // roughly one callback.
            progressInterval = 500
            maxBufferSize = 500.0f
            mediaType = 1
        }

        mVodPlayer?.setConfig(config)
        mVodPlayer?.setPlayerView(binding.videoView)
        // 监听播放事件
        mVodPlayer?.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
                when (event) {
                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                        mVodPlayer?.setBitrateIndex(-1)
                        setLoading(false)
                    }

                    TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                        setLoading(true)
                    }

                    TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> {
                        setLoading(false)
                    }

                    TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                        // Returns from onPlayEvent, dropping the update while the user is seeking.
                        if (mStartSeek) return
                        val progressMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                        val durationMs = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)

                        // Max and progress are both in ms, which the seek listener relies on when
                        // it divides by 1000.
                        binding.seekBar.max = durationMs
                        binding.seekBar.progress = progressMs

                        watchProgress(progressMs)

                    }

                    TXLiveConstants.PLAY_EVT_PLAY_END -> {
                        getWatchAct()?.playNextVideo()
                    }
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
                // A null bundle records 0 kbps.
                speed = bundle?.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) ?: 0
                Log.d("Wind", "$speed kbps")
            }
        })
    }

    private fun watchProgress(progressMs: Int) {
        // 试看满10秒后暂停并弹出充值
        if (isPrePlay && progressMs >= 10000 && mVodPlayer?.isPlaying == true) {
            pausePlay()
            isShowDialog = true
            RechargeUtil.showRecharge(0,0, unlockCoins, currPosition)
            return
        }
        // Between 3.0 and 3.5 s of playback the controls hide on their own if immersion is off.
        if (progressMs in 3000..3500 && binding.gpImmersion.isGone) {
            immersionModel(true)
        }

        if (System.currentTimeMillis() - clickTime > 3000L) {
            // After the reset, the difference on later callbacks equals the full current time in
            // ms, so immersion is turned on again on each progress event until a single tap stamps
            // clickTime.
            clickTime = 0
            immersionModel(true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLoading(isLoading: Boolean) {
        // The text shows the speed from the last onNetStatus, not a value measured now.
        binding.pbLoading.isVisible = isLoading
        binding.tvNetSpeed.isVisible = isLoading
        binding.tvNetSpeed.text = "$speed kb/s"
    }

    @SuppressLint("SetTextI18n")
    private fun setSpeed() {
        // Steps of 0.5 are exact in binary floating point, so the == 3f test matches after four
        // presses: 1 → 1.5 → 2 → 2.5 → 3 → 1.
        currSpeed = if (currSpeed == 3f) 1f else currSpeed + 0.5f
        setSpeed(currSpeed)
    }

    @SuppressLint("SetTextI18n")
    private fun setSpeed(speed: Float) {
        // Gives labels such as "1.5X".
        binding.tvSpeed.text = "${speed}X"
        mVodPlayer?.setRate(currSpeed)

    }

    private fun showEpisodeDialog() {
        getWatchAct()?.showEpisodeDialog()
    }

    /**
     * Shows the controls and the pause overlay and tells the activity to leave immersion; this
     * view's own immersion flag and gpImmersion are left as they are.
     */
    fun pausePlay() {
        binding.ivAvatar.visibility = View.VISIBLE
        binding.btnCollect.visibility = View.VISIBLE
        binding.btnList.visibility = View.VISIBLE
        binding.ivPause.visibility = View.VISIBLE
        binding.btnPlay.setImageResource(R.drawable.ic_play)
        mVodPlayer?.pause()
        getWatchAct()?.immersionModel(false)
    }

    fun resumePlay() {
        // In landscape this call returns early, so isImmersionModel may still be false and the
        // buttons below stay visible.
        immersionModel(true)
        getWatchAct()?.immersionModel(isImmersionModel)

        binding.btnCollect.isVisible = !isImmersionModel
        binding.btnList.isVisible = !isImmersionModel
        binding.ivPause.visibility = View.GONE
        binding.btnPlay.setImageResource(R.drawable.ic_pause)

        // A preview restarts from 0 at playUrl whether or not a user is logged in; otherwise
        // playback resumes at the current position.
        if (isPrePlay && AppConstant.userData == null) {
            //保留最多10秒视频
            mVodPlayer?.setStartTime(0f)
            mVodPlayer?.startVodPlay(playUrl)
        } else if (isPrePlay ) {
            mVodPlayer?.setStartTime(0f)
            mVodPlayer?.startVodPlay(playUrl)
        } else {
            mVodPlayer?.resume()
        }

    }

    private fun playOrPause() {
        // With no player, isPlaying is null rather than false, so the click goes to pausePlay.
        if (mVodPlayer?.isPlaying == false) {
            resumePlay()
        } else {
            pausePlay()
        }
    }

    fun startPlay(urlPath: String, isPrePlay: Boolean = false, unlockCoins: Int = 0) {
        this.isPrePlay = isPrePlay
        this.unlockCoins = unlockCoins
        playUrl = urlPath
        // Reapplies the chosen rate so it carries over to the next video.
        setSpeed(currSpeed)

        binding.ivPause.visibility = View.GONE
        binding.btnPlay.setImageResource(R.drawable.ic_pause)
        // Resets the player's rotation only; views that renderRota changed keep their state.
        mCurrentRenderRotation = 0
        mVodPlayer?.setRenderRotation(mCurrentRenderRotation)
        mVodPlayer?.startVodPlay(urlPath)
    }


    /**
     * isClear is passed straight to the SDK's stopPlay; the seek bar goes back to 0.
     */
    fun stopPlay(isClear: Boolean = true) {
        binding.ivPause.visibility = View.VISIBLE
        binding.btnPlay.setImageResource(R.drawable.ic_play)
        mVodPlayer?.stopPlay(isClear)
        binding.seekBar.progress = 0
    }

    fun setVideoName(name: String) {
        binding.tvVideoName.text = name
        setCollect()
    }

    /**
     * Loads a drawable resource id through Coil, with a placeholder and an error drawable in place
     * of the avatar.
     */
    fun setAvatar(avatarResId: Int) {
        val imageLoader: ImageLoader = Coil.imageLoader(binding.ivAvatar.context)
        val request = ImageRequest.Builder(binding.ivAvatar.context)
            .data(avatarResId)
            .target(binding.ivAvatar)
            .crossfade(true)
            .placeholder(com.selmetix.common.R.drawable.ic_default)
            .error(com.selmetix.common.R.drawable.ic_err_def)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }

    fun playableDuration(): Float {
        // Returns 0f when no player exists.
        return mVodPlayer?.playableDuration ?: 0f
    }

    fun setCover(path: String, isShow: Boolean) {
        if (isShow) {
            binding.clCoverPath.visibility = View.VISIBLE
            val ivCoverPath = binding.ivCoverPath
            val imageLoader: ImageLoader = Coil.imageLoader(ivCoverPath.context)
            val finalPath = if (path.startsWith("http") || path.startsWith("file://")) path else IMG_HEAD + path
            Log.d("loadImg", "url=$IMG_HEAD$path")
            val request = ImageRequest.Builder(ivCoverPath.context)
                .data(finalPath)
                .target(ivCoverPath)
                .crossfade(true)
                .placeholder(com.selmetix.common.R.drawable.ic_default)
                .error(com.selmetix.common.R.drawable.ic_err_def)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // On failure the error drawable is centred rather than scaled.
                        ivCoverPath.scaleType = ImageView.ScaleType.CENTER
                    }
                })
                .build()
            imageLoader.enqueue(request)
            // The tip button text is set whenever the cover is shown.
            binding.btnTip.text = context.getString(R.string.str_unlock_look_recharge)

        } else {
            binding.clCoverPath.visibility = View.GONE
        }

    }

    /**
     * Sets the state from outside, with no network call and no toast.
     */
    fun refreshCollect(isCollect: Int) {
        this.isCollect = isCollect
        setCollect()
    }

    private fun collect(isCollect: Int) {
        // The request runs on GlobalScope and is not tied to this view; the icon and activity
        // update at once, without waiting for the result. A failed request is dropped.
        GlobalScope.launch {
            kotlin.runCatching {
                val result = RetrofitNetwork.windApi.collect(CollectReq(isCollect, filmId))
                if(isCollect == 1 && result.isSuccess()) {

                }
            }
        }
        // A toast appears only when adding to the list.
        if (isCollect == 1) "Collected to your list".toast()

        this.isCollect = isCollect
        setCollect()
        // The activity gets the new state as well.
        getWatchAct()?.setCollect(this.isCollect)
    }

    private fun setCollect() {
        val collectDrawable: Int
        // Picks the icon and label from isCollect: 1 shows the collected pair, any other value the
        // default pair.
        if (this.isCollect == 1) {
            collectDrawable = R.drawable.ic_video_collected_right
            binding.btnCollect.setDrawableTop(collectDrawable)
            binding.btnCollect.text = context.getString(R.string.str_collect2)
        } else {
            collectDrawable = R.drawable.ic_video_collect_right
            binding.btnCollect.setDrawableTop(collectDrawable)
            binding.btnCollect.text = context.getString(R.string.str_collect)
        }
    }

    fun destroy() {
        // Stops with isClear set to true before the render view is destroyed.
        stopPlay(true)
        binding.videoView.onDestroy()
    }

    private fun getWatchAct() : WatchActivity? {
        // Returns null when the top activity is anything other than a WatchActivity, so every
        // forwarded call is skipped.
        val act = BaseApp.topAct
        return if (act is WatchActivity) act else null
    }
}
