/*
 * Shows a film's episode list in a list player and plays the episode whose path the view model
 * resolves. initView reads the film id from the launch intent. initData sends an Enter intent, and
 * two collectors react to view-model state: one fills the list and asks for the first episode's
 * path, the other starts playback once a video is set. Episode requests from the player view go
 * through the same path query.
 */
package com.selmetix.tikoplayer.feature.tencent

import android.content.Context
import android.content.Intent

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.selmetix.tikoplayer.base.BaseActivity
import com.selmetix.tikoplayer.databinding.ActivityVideoTencentBinding
import com.selmetix.tikoplayer.global.AppConstant

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class TencentVideoActivity : Hilt_TencentVideoActivity<ActivityVideoTencentBinding>() {

    companion object {
        /**
         * The id travels under the "filmId" extra, which initView reads back with a default of 0.
         */
        fun launch(context: Context, id: Long) {
            val intent = Intent(context, TencentVideoActivity::class.java).apply {
                putExtra("filmId", id)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: VideoViewModel by viewModels()

    private var filmId: Long = 0

    private fun queryPath(filmId: Long, episodeId: Long) {
        viewModel.sendUiIntent(
            VideoUiIntent.QueryPath(
                filmId = filmId,
                episodeId = episodeId,
            ),
        )
    }

    override fun initData() {
        // filmId must already be set by initView, or "0" is sent.
        viewModel.sendUiIntent(VideoUiIntent.Enter(filmId.toString()))
    }

    override fun initView() {

        filmId = intent.getLongExtra("filmId", 0)

        lifecycleScope.launch {
            launch {
                // distinctUntilChanged keeps the same result from resetting the list and
                // re-querying the first episode on unrelated state changes.
                viewModel.uiStateFlow.map { it.filmEnterResult }.distinctUntilChanged().collect {
                    if (it != null) {
                        binding.listPlayerView.setList(it)
                        val coverUrl = it.coverPath//只取了封面图，暂未使用
                        val filmId = it.id
                        var episodeId = it.filmEpisodes?.firstOrNull()?.id ?: 0L//默认获取第一集

                        // A missing episode list gives 0, so no path query is sent.
                        if (filmId != 0L && episodeId != 0L) {
                            queryPath(filmId, episodeId)
                        }
                    }
                }
            }

            launch {
                // Nothing plays when the video or its attachment is null.
                viewModel.uiStateFlow.map { it.currentVideo }.distinctUntilChanged().collect {
                    it?.let { video ->
                        video.attachment?.let { attachment ->
                            binding.listPlayerView.startPlay(AppConstant.APP_PATH + attachment.finalPath)
                        }
                    }
                }
            }
        }
        // Uses the activity's filmId field, not the film id from the enter result.
        binding.listPlayerView.reqVideoCall = { episodeId ->
            queryPath(filmId, episodeId)
        }
    }

    override fun onDestroy() {
        // Releases the player before the activity's own teardown runs.
        binding.listPlayerView.destroy()
        super.onDestroy()
    }

    override fun getViewBinding() = ActivityVideoTencentBinding.inflate(layoutInflater)

}
