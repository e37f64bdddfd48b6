/*
 * Shows a vertically paged list of episodes, with one shared TXVodPlayer drawing into a single
 * video view while each RecyclerView page supplies its own controls. When a page settles, the
 * PagerLayoutManager listener calls playNextVideo and then startReqPlay, which sets the titles and
 * passes the episode id to reqVideoCall; startPlay then takes a URL and starts playback, resuming
 * from any saved progress. Player events update the controls of the current page through vh, which
 * is looked up by mCurrentPosition on every access. setList must supply data before any page is
 * selected, because getItem reads the adapter.
 */
package com.selmetix.tikoplayer.widget.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import com.tencent.liteav.base.ContextUtils
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.databinding.LayoutListPlayerBinding
import com.selmetix.tikoplayer.dialog.EpisodeListDialog
import com.selmetix.tikoplayer.feature.ali.aliyunlistplayer.adapter.PagerLayoutManager
import com.selmetix.tikoplayer.feature.ali.aliyunlistplayer.listener.OnViewPagerListener
import com.selmetix.tikoplayer.feature.ali.aliyunlistplayer.view.RecyclerViewEmptySupport
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.FilmEnterResult

@SuppressLint("ClickableViewAccessibility")
class ListPlayerView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private var mListPlayerRecyclerView: RecyclerViewEmptySupport? = null
    /**
     * Index of the page that is playing or about to play; vh, item and every player callback
     * resolve against it, so it must be updated before controls are touched.
     */
    private var mCurrentPosition = 0
    /**
     * Checked with mIsLoadingData before loadMore; while it is true, settling on the last page
     * shows the last-video toast.
     */
    private var isEnd = false
    private val mPagerLayoutManager by lazy { PagerLayoutManager(context) }
    private val mRecyclerViewAdapter by lazy { ListPlayerAdapter(context) }
    /**
     * Set before loadMore so that later page selections do not start a second load.
     */
    private var mIsLoadingData = false
    /**
     * Only ever 0 or 270: renderRota toggles between them and startPlay resets it to 0.
     */
    private var mCurrentRenderRotation = 0
    private var mVodPlayer: TXVodPlayer? = null
    /**
     * Position of a page that was released while playing, so that selecting that same page again
     * replays it instead of being ignored; -1 means none.
     */
    private var mLastStopPosition = -1
    /**
     * True while the user drags the seek bar, so progress events do not move the thumb under the
     * finger.
     */
    private var mStartSeek = false
    private var filmEnterResult: FilmEnterResult? = null
    /**
     * Cycles 1, 1.5, 2, 2.5, 3 and back to 1 through the speed control.
     */
    private var currSpeed = 1f

    /**
     * Receives the episode id whenever a page must start; the URL for that id is expected back
     * through startPlay.
     */
    var reqVideoCall: ((id: Long) -> Unit)? = null

    private val binding = LayoutListPlayerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Property initializers and init blocks run in declaration order, so binding is already
     * inflated when initPlayer attaches the player to binding.videoView.
     */
    init {
        initPlayer()
        initPagerLayoutManager()
        initRecyclerView()
        initGuildView()
    }

    private fun initController() {

    }

    private fun initGuildView() {
        var viewGuild =
            LayoutInflater.from(context).inflate(R.layout.layout_video_guild, this, true)
        viewGuild?.findViewById<View>(R.id.fl_root)
        val llGuild = viewGuild?.findViewById<View>(R.id.ll_guild)
        // The guide overlay appears only while the flag is set, and the flag is cleared at once,
        // so the overlay shows a single time for as long as AppConstant keeps that value.
        if (AppConstant.isFirstWatch) {
            AppConstant.isFirstWatch = false
            llGuild?.visibility = View.VISIBLE
        }
        llGuild?.setOnClickListener {
            llGuild.visibility = View.GONE
        }
        val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return false
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    Log.i("Wind", "左右滑..." + e1?.x + "..." + e2.x)
                    Log.i("Wind", "上下滑..." + e1?.y + "..." + e2.y)
                    if ((e1?.x ?: 0f) - e2.x > 100) {
                        vh?.fullScreen(vh?.ivEpisodes?.visibility == View.VISIBLE)
                        return true
                    } else if ((e2.x - (e1?.x ?: 0f)) > 100) {
                        vh?.fullScreen(vh?.ivEpisodes?.visibility == View.VISIBLE)
                        return true
                    }
                    return false
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    pausePlay()
                    return true
                }
            }
        )
    }

    private fun initPagerLayoutManager() {
        mPagerLayoutManager.setItemPrefetchEnabled(true)
        // The listener is installed only when none exists, so calling this again does not replace
        // it.
        if (mPagerLayoutManager.viewPagerListenerIsNull()) {
            mPagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
                override fun onInitComplete() {
                    val index = mPagerLayoutManager.findFirstVisibleItemPosition()
                    if (index != -1) {
                        mCurrentPosition = index
                    }

                    // Preloads near the end of the list: with 12 items and index 8, 12 - 8 = 4 is
                    // below 5, so loadMore runs.
                    if (mRecyclerViewAdapter.itemCount - index < DEFAULT_PRELOAD_NUMBER) {
                        if (!mIsLoadingData && !isEnd) {
                            mIsLoadingData = true
                            loadMore()
                        }
                    }

                    startReqPlay(mCurrentPosition)
                    // Clears any earlier release so the first selection follows the normal skip
                    // rule.
                    mLastStopPosition = -1
                }

                override fun onPageRelease(isNext: Boolean, position: Int, itemView: View?) {
                    // Only releasing the playing page stops the player; stopPlay(false) keeps the
                    // last frame on screen while the page scrolls away.
                    if (mCurrentPosition == position) {
                        mLastStopPosition = position
                        stopPlay(false)
                        vh?.setIsLoading(true)
                    }
                }

                override fun onPageSelected(
                    position: Int,
                    isBottom: Boolean,
                    itemView: View?
                ) {
                    // Ignores a repeat selection of the page already playing. If page 3 was
                    // released (mLastStopPosition = 3) and then settles back, it is played again.
                    if (mCurrentPosition == position && mLastStopPosition != mCurrentPosition) {
                        return
                    }

                    val itemCount = mRecyclerViewAdapter.itemCount
                    // Uses the non-short-circuit and, so both sides are evaluated; the toast shows
                    // only on the final item once isEnd is set.
                    if ((itemCount == position + 1) and isEnd) {
                        Toast.makeText(
                            context,
                            R.string.alivc_player_tip_last_video,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    if (itemCount - position < DEFAULT_PRELOAD_NUMBER) {
                        if (!mIsLoadingData && !isEnd) {
                            mIsLoadingData = true
                            loadMore()
                        }
                    }

                    playNextVideo(position)
                }

                override fun onPageFling() {
                    vh?.fullScreen(vh?.ivEpisodes?.visibility == View.VISIBLE)
                }
            })
        }
    }

    private fun initPlayer() {
        mVodPlayer = TXVodPlayer(context)
        //disable loop play
        mVodPlayer?.setLoop(false)
        mVodPlayer?.enableHardwareDecode(true)
        ContextUtils.getApplicationContext().getExternalFilesDir(null)?.let {
            //setting the path of video caching
            TXPlayerGlobalSetting.setCacheFolderPath(it.path + "/windcache")
            //setting the video cache limit
            TXPlayerGlobalSetting.setMaxCacheSize(5000)
        }
        val config = TXVodPlayConfig()
        config.setEnableAccurateSeek(true)
        config.setMaxCacheItems(28)
        config.setProgressInterval(200)
        config.setMaxBufferSize(500f)
        config.setMediaType(1)
        mVodPlayer?.setConfig(config)
        mVodPlayer?.setPlayerView(binding.videoView)
        mVodPlayer?.setVodListener(object : ITXVodPlayListener {
            // Maps player events onto the current page's controls; every vh access is null-safe
            // because the page may not be laid out.
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
                when (event) {
                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                        mVodPlayer?.setBitrateIndex(-1)
                        vh?.setIsLoading(false)
                    }

                    TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> vh?.setIsLoading(false)

                    TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                        if (mStartSeek) return
                        // Progress and duration are in milliseconds, so the seek bar works in
                        // milliseconds too.
                        val progressMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                        val durationMs = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
                        vh?.seekBar?.max = durationMs
                        vh?.seekBar?.progress = progressMs
                        // Also stores the position on the item so that startPlay can resume from
                        // it later.
                        watchProgress(progressMs)
                    }

                    // Advances to the next item, as an episode pick does. playNextVideo returns
                    // early when that index is past the end of the list.
                    TXLiveConstants.PLAY_EVT_PLAY_END -> scrollAndPlay(mCurrentPosition + 1)

                    TXLiveConstants.PLAY_EVT_PLAY_LOADING -> vh?.setIsLoading(
                        isLoad = true,
                        isShowCover = false
                    )
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
                val netSpeed = status?.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) ?: 0
                val w = status?.getInt("VIDEO_WIDTH") ?: 0
                val h = status?.getInt("VIDEO_HEIGHT") ?: 0
                // A wider-than-tall source gets render mode 1 and shows the rotate button;
                // anything else, including a 0 x 0 status, gets mode 0 and hides it.
                if (w > h) {
                    mVodPlayer?.setRenderMode(1)
                    vh?.btnRenderRota?.visibility = View.VISIBLE
                } else {
                    mVodPlayer?.setRenderMode(0)
                    vh?.btnRenderRota?.visibility = View.GONE
                }
            }
        })
    }

    private fun initRecyclerView() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_list_player_recyclerview,
            this,
            true
        )
        mListPlayerRecyclerView =
            view.findViewById(R.id.list_player_recyclerview)
        // A fixed size lets the RecyclerView skip relayout when adapter content changes, since the
        // pages are full-size.
        mListPlayerRecyclerView?.setHasFixedSize(true)
        mListPlayerRecyclerView?.layoutManager = mPagerLayoutManager
        // A tap on a page's pause control toggles the shared player.
        mRecyclerViewAdapter.pauseCall = { onPauseClick() }
        mRecyclerViewAdapter.seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mStartSeek = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // seek takes seconds while the bar holds milliseconds, so 65400 becomes 65 and the
                // fraction is dropped.
                mVodPlayer?.seek(seekBar.progress / 1000)
                val handler = Handler(Looper.getMainLooper())
                // mStartSeek is cleared 500 ms later, so progress events that arrive before the
                // seek lands do not snap the bar back.
                handler.postDelayed({
                    mStartSeek = false
                }, 500)
            }
        }
        mRecyclerViewAdapter.playerControllerListener = object : PlayerControllerListener {
            override fun back() {
                // Back finishes the activity that BaseApp.topAct refers to, not necessarily the
                // host of this view.
                BaseApp.topAct.finish()
            }

            override fun full() {
                vh?.fullScreen(vh?.ivEpisodes?.visibility == View.VISIBLE)
            }

            override fun playOrPause() {
                onPauseClick()
            }

            override fun speed() {
                // At 3x the next press returns to 1x; otherwise the speed rises by 0.5, and the
                // player and the label are updated together.
                if (currSpeed == 3f) {
                    currSpeed = 1f
                } else {
                    currSpeed += 0.5f
                }
                mVodPlayer?.setRate(currSpeed)
                vh?.setSpeed(currSpeed)
            }

            override fun renderRota() {
                // Rotating to 270 hides the bottom view; rotating back to 0 shows it again.
                if (mCurrentRenderRotation == 0) {
                    mCurrentRenderRotation = 270
                    binding.viewBottom.visibility = GONE
                } else if (mCurrentRenderRotation == 270) {
                    mCurrentRenderRotation = 0
                    binding.viewBottom.visibility = VISIBLE
                }
                vh?.renderRota(mCurrentRenderRotation)
                mVodPlayer?.setRenderRotation(mCurrentRenderRotation)
            }

            override fun showEpisodeDialog() {
                val topActivity = BaseApp.topAct
                if (topActivity is AppCompatActivity) {
                    // If filmEpisodes is null, the elvis return leaves the function and no dialog
                    // is shown.
                    val dialog = EpisodeListDialog(
                        filmEnterResult?.name ?: "",
                        filmEnterResult?.isCollect ?: 0,
                        filmEnterResult?.id ?: 0,
                        filmEnterResult?.filmEpisodes ?: return,
                        mCurrentPosition
                    )
                    // Subtracting 1 turns the dialog's position into an adapter index, for example
                    // 3 becomes 2.
                    dialog.clickCall = { position -> scrollAndPlay(position - 1) }
                    dialog.show(topActivity.supportFragmentManager, "EpisodeListDialog")
                }
            }
        }
        mListPlayerRecyclerView?.adapter = mRecyclerViewAdapter
    }

    // load More Callback
    private fun loadMore() {
    }

    private fun onPauseClick() {
        // Only an explicit false resumes; if the player is null, the pause branch runs.
        if (mVodPlayer?.isPlaying == false) {
            resumePlay()
        } else {
            pausePlay()
        }
    }

    private fun pausePlay() {
        // Shows the paused overlay and switches the button to the play icon before pausing.
        vh?.ivPause?.visibility = View.VISIBLE
        vh?.btnPlay?.setImageResource(R.drawable.ic_play)
        mVodPlayer?.pause()
    }

    /** Scrolls to the page at position and plays it once it is laid out, so its controls get the title. */
    private fun scrollAndPlay(position: Int) {
        mListPlayerRecyclerView?.scrollToPosition(position)
        // Waits for the next layout so that vh can find the new page's view holder when
        // startReqPlay writes the titles.
        mListPlayerRecyclerView?.doOnNextLayout { playNextVideo(position) }
    }

    // 滑到下一个视频, 播放下一个视频
    private fun playNextVideo(position: Int) {
        // An index past the last item, such as the one after the final episode ends, leaves the
        // position and the player unchanged.
        if (position >= mRecyclerViewAdapter.itemCount) {
            return
        }
        mCurrentPosition = position
        startReqPlay(position)
    }

    private fun resumePlay() {
        vh?.ivPause?.visibility = View.GONE
        vh?.btnPlay?.setImageResource(R.drawable.ic_pause)
        mVodPlayer?.resume()
    }

    @SuppressLint("SetTextI18n")
    private fun startReqPlay(position: Int) {
        // With name "Film" and position 0, the title reads "Film  1", because the display number
        // is 1-based.
        vh?.tvTitle?.text = "${filmEnterResult?.name}  ${position + 1}"
        vh?.tvVideoName?.text = "${filmEnterResult?.name}  ${
            context.getString(
                R.string.str_video_update_tip,
                filmEnterResult?.filmEpisodes?.size.toString()
            )
        }"
        // getItem reads the adapter data, so position must fall within the list that setList
        // supplied.
        val item = mRecyclerViewAdapter.getItem(position)
        reqVideoCall?.invoke(item.id)
    }

    private fun stopPlay(clearLastFrame: Boolean = true) {
        // Resets the controls to the stopped state and rewinds the seek bar to 0.
        vh?.ivPause?.visibility = View.VISIBLE
        vh?.btnPlay?.setImageResource(R.drawable.ic_play)
        mVodPlayer?.stopPlay(clearLastFrame)
        vh?.seekBar?.progress = 0
    }

    /**
     * Read again on every access, so it always follows mCurrentPosition.
     */
    private val item get() = mRecyclerViewAdapter.getItem(mCurrentPosition)

    private fun watchProgress(progress: Int) {
        item.playProgress = progress
        // Progress events arrive every 200 ms, so several of them fall within 5 to 6 s;
        // fullScreen(true) runs only while the episodes icon is still visible.
        if (progress in 5000..6000
            && vh?.ivEpisodes?.visibility == View.VISIBLE
        ) {
            vh?.fullScreen(true)
        }
    }

    private val vh
        get() =
            mListPlayerRecyclerView?.findViewHolderForLayoutPosition(mCurrentPosition) as ListPlayerAdapter.MyViewHolder?

    fun destroy() {
        // Stops the player and clears its last frame before releasing the video view.
        mVodPlayer?.stopPlay(true)
        binding.videoView.onDestroy()
    }

    fun setList(filmEnterResult: FilmEnterResult) {
        // Kept for titles, the episode count and the episode dialog; the adapter receives an empty
        // list when filmEpisodes is null.
        this.filmEnterResult = filmEnterResult

        filmEnterResult.coverPath?.let { mRecyclerViewAdapter.setCoverPath(it) }
        mRecyclerViewAdapter.setData(filmEnterResult.filmEpisodes ?: emptyList())
    }

    fun startPlay(urlPath: String) {
        // The URL is stored on the item at mCurrentPosition, so it is assumed to belong to the
        // page most recently requested.
        item.playUrl = urlPath
        vh?.setSpeed(currSpeed)
        vh?.ivPause?.visibility = View.GONE
        vh?.btnPlay?.setImageResource(R.drawable.ic_pause)

        // Each start resets rotation to 0 in both the controls and the player.
        mCurrentRenderRotation = 0
        vh?.renderRota(mCurrentRenderRotation)
        mVodPlayer?.setRenderRotation(mCurrentRenderRotation)
        //start prepare the play
        if (item.playProgress > 0) {
            // setStartTime takes seconds, so a saved 42300 ms starts at 42.3 s; a progress of 0
            // starts from the beginning.
            mVodPlayer?.setStartTime(item.playProgress / 1000f)
        }
        mVodPlayer?.startVodPlay(urlPath)
    }

    /**
     * When fewer than this many items remain after the current index, loadMore is requested.
     */
    private val DEFAULT_PRELOAD_NUMBER = 5
}
