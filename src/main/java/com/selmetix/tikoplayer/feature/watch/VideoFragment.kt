/*
 * Shows one episode in a custom video view. A view model supplies a full path, a preview path with
 * an unlock price, or a signal to show the locked cover. initView copies the launch arguments into
 * the view and starts collectors on the view model's state. Each onResume calls requestData, which
 * either sends a QueryPath intent or replays the stored URL through startPlay. startPlay and
 * onResume share the isResume flag and the stored URL and flags, so playback only starts while the
 * fragment is resumed. Each path result also tells the hosting WatchActivity to update that
 * episode's lock state.
 */
package com.selmetix.tikoplayer.feature.watch

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selmetix.tikoplayer.base.BaseFragment
import com.selmetix.tikoplayer.databinding.FragmentVideoBinding
import com.selmetix.tikoplayer.feature.recharge.RechargeUtil
import com.selmetix.tikoplayer.feature.tencent.VideoUiIntent
import com.selmetix.tikoplayer.feature.tencent.VideoViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.FilmEpisodes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VideoFragment : BaseFragment<FragmentVideoBinding>() {
    companion object {
        fun newInstance(
            videoName: String,
            filmId: Long,
            isCollect: Int,
            randomAvatar: Int,
            isTrySee: Int,
            item: FilmEpisodes?
        ): VideoFragment {
            val args = Bundle()
            args.putString("videoName", videoName)
            args.putInt("isCollect", isCollect)
            if (item != null) {
                // sort is treated as 1-based, so sort 3 gives currPosition 2; with no item the key
                // is absent and initView reads -1.
                args.putInt("currPosition", item.sort - 1)
            }
            args.putInt("randomAvatar", randomAvatar)
            args.putInt("isTrySee", isTrySee)
            args.putLong("filmId", filmId)
            args.putParcelable("filmEpisodes", item)
            val fragment = VideoFragment()
            fragment.arguments = args;
            return fragment
        }


    }

    private var filmId = 0L
    private var episodeId = 0L
    internal var item: FilmEpisodes? = null
    private var isResume = false
    private var isTrySee = 0
    private var isPrePlay = false
    private var unlockCoins = 0
    private var currentPlayUrl = ""
    var currPosition = -1

    /**
     * Scoped to this fragment, so each page has its own state and path queries.
     */
    private val viewModel by viewModels<VideoViewModel>()

    internal fun startPlay(
        urlPath: String,
        isPrePlay: Boolean = false,
        unlockCoins: Int = 0
    ) {
        Log.d("Wind", "startPlay  $isPrePlay")
        binding.windVideo.setCover("", false)
        currentPlayUrl = urlPath
        this.isPrePlay = isPrePlay
        this.unlockCoins = unlockCoins
        // Before onResume, only the URL and flags are stored. requestData later replays them
        // through startPlay, so a player is never started while the fragment is off screen.
        if (isResume) {
            startPlayContinue(isPrePlay, unlockCoins)
        }
    }

    /**
     * When playableDuration() is above 2, the existing source is kept and only the preview flag is
     * updated before resuming; otherwise playback restarts from currentPlayUrl with the unlock
     * price.
     */
    private fun startPlayContinue(isPrePlay: Boolean, unlockCoins: Int) {
        Log.d("Wind", "startPlayContinue  $isPrePlay")
        Log.d("Wind", "startPlayContinue  ${binding.windVideo.playableDuration()}")
        if (binding.windVideo.playableDuration() > 2f) {
            binding.windVideo.setIsPre(isPrePlay)
            binding.windVideo.resumePlay()
        } else {
            binding.windVideo.startPlay(currentPlayUrl, isPrePlay, unlockCoins)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // Without an episode, no collectors start and no arguments are read; requestData then
        // returns at its first guard.
        item = arguments?.getParcelable("filmEpisodes")
        if (item == null) return
        // Tied to this view, so a recreated view does not add a second set of collectors.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
            // distinctUntilChanged keeps an unchanged state value from restarting playback; a full
            // path always plays with no preview flag and zero coins.
            viewModel.uiStateFlow.map { it.currentVideo }
                .distinctUntilChanged().collect {
                    if (it?.attachment != null) {
                        Log.d("Wind", "currentVideo")
                        startPlay(AppConstant.APP_PATH + it.attachment!!.finalPath, false, 0)
                        // episodeId is set by requestData, which runs before any query is sent, so
                        // it matches the episode being played.
                        updateLocked(filmId, episodeId)
                    }

                }
        }
            launch {
                // A preview plays with its own unlock price, and the activity is told to use the
                // unlocked variant of the item update.
                viewModel.uiStateFlow.map { it.preVideo }.distinctUntilChanged()
                    .collect {
                        if (it?.attachment != null) {
                            Log.d("Wind", "preVideo")
                            startPlay(
                                AppConstant.APP_PATH + it.attachment!!.finalPath,
                                true,
                                it.unlockCoins
                            )
                            updateUnLocked(filmId, episodeId)
                        }
                    }
            }
            launch {
            viewModel.uiStateFlow.map { it.unlockCoins }.distinctUntilChanged().collect {
                // Cached so the cover branch below and later startPlay replays use the latest
                // price.
                unlockCoins = it
            }
        }
            launch {
            viewModel.uiStateFlow.map { it.showCoverPath }.distinctUntilChanged().collect {
                // A positive value locks the page: the cover is shown, the view gets the price and
                // the recharge prompt opens. Zero or below, or an item without a cover path,
                // clears the cover.
                if (it > 0L) {
                    val coverPath = item?.coverPath
                    if (coverPath != null) {
                        Log.d("Wind", "unlockCoins:$unlockCoins")
                        binding.windVideo.unlockCoins = unlockCoins
                        binding.windVideo.setCover(coverPath, true)
                        RechargeUtil.showRecharge(filmId, episodeId, unlockCoins, currPosition)
                    } else {
                        binding.windVideo.setCover("", false)
                    }
                } else {
                    binding.windVideo.setCover("", false)
                }
            }
        }
        }
        val videoName = arguments?.getString("videoName", "") ?: ""
        // A missing filmId stays 0, which stops both requestData and the public queryPath.
        filmId = arguments?.getLong("filmId", 0) ?: 0
        val isCollect = arguments?.getInt("isCollect", 0) ?: 0
        currPosition = arguments?.getInt("currPosition", -1) ?: -1
        isTrySee = arguments?.getInt("isTrySee", 0) ?: 0
        binding.windVideo.filmId = filmId
        binding.windVideo.isCollect = isCollect
        binding.windVideo.currPosition = currPosition
        binding.windVideo.setVideoName(videoName)


        val randomAvatar = arguments?.getInt("randomAvatar", 0) ?: 0
        // Zero or below keeps the view's default avatar.
        if (randomAvatar > 0) {
            setAvatar(randomAvatar)
        }

    }

    /**
     * Hidden pages always report false, whatever the view's own mode is.
     */
    fun isImmersionModel(): Boolean {
        if (!isVisible) return false
        return binding.windVideo.isImmersionModel
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the binding is still usable when the player is
        // stopped and released.
        binding.windVideo.stopPlay(true)
        binding.windVideo.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A path result arriving while paused is only stored; onResume plays it.
        isResume = false
        binding.windVideo.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        Log.d("Wind", "onResume")
        Log.d("Wind", "onResume  ${binding.windVideo.isShowDialog}")
        // The first resume after the preview's prompt (e.g. back from the purchase screen) leaves
        // the page alone; the flag is cleared then, so later resumes reload it.
        if(!binding.windVideo.isShowDialog) {
            binding.windVideo.immersionModel(false)
            requestData()
        }
        binding.windVideo.isShowDialog = false
    }


    override fun onStop() {
        super.onStop()
        // Pauses again on stop, in case playback was resumed between pause and stop.
        binding.windVideo.pausePlay()
    }

    private fun requestData() {
        Log.d("Wind", "requestData")
        // episodeId is re-read from the item on each resume.
        val item = item ?: return
        episodeId = item.id
        if (filmId == 0L || episodeId == 0L) return
        // An empty URL means no path has arrived yet, so one is queried. Otherwise the stored URL
        // and flags are replayed, and startPlayContinue either resumes the buffer or restarts.
        if (TextUtils.isEmpty(currentPlayUrl)) {
            queryPath(filmId, episodeId, item.unlockCoins)
        } else {
            startPlay(currentPlayUrl, isPrePlay, unlockCoins)
        }
    }

    /**
     * Does nothing until requestData has set episodeId. It sends the item's own unlock price, not
     * the latest one from the state.
     */
    fun queryPath() {
        if (filmId == 0L) return
        if (episodeId == 0L) return
        queryPath(filmId, episodeId, item?.unlockCoins ?: 0)
    }

    /**
     * isTrySee comes from the launch arguments and goes with every query.
     */
    private fun queryPath(filmId: Long, episodeId: Long, unlockCoins: Int) {
        viewModel.sendUiIntent(
            VideoUiIntent.QueryPath(
                filmId = filmId,
                episodeId = episodeId,
                unlockCoins = unlockCoins,
                isTrySee = this.isTrySee
            )
        )
    }


    /**
     * The safe cast makes this a no-op when the host is not a WatchActivity.
     */
    internal fun updateLocked(filmId: Long, episodeId: Long) {
        Log.d("Wind", "updateLocked")
         (activity as? WatchActivity)?.updateItemLock(filmId, episodeId)
    }

    internal fun updateUnLocked(filmId: Long, episodeId: Long) {
        Log.d("Wind", "updateUnLocked")
        (activity as? WatchActivity)?.updateUnLocked(filmId, episodeId)
    }

    fun setAvatar(randomAvatar: Int) {
        binding.windVideo.setAvatar(randomAvatar)
    }

    fun setCollect(isCollect: Int) {
        // The field is set before the refresh, so the view's stored value and its display agree.
        binding.windVideo.isCollect = isCollect
        binding.windVideo.refreshCollect(isCollect)

    }

}
