/*
 * Turns player screen intents into network calls and writes the outcomes into VideoUiState through
 * sendUiState, each as a copy of the previous state. handleIntent is the single entry point and
 * dispatches each intent to one private method. enter and checkEpisode go through the base class's
 * request helper. queryPath launches its own coroutine so it can branch on the response code.
 * Failures that are not handled as state changes are shown as toasts of their message.
 */
package com.selmetix.tikoplayer.feature.tencent

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selmetix.tikoplayer.base.BaseUIViewModel
import com.selmetix.tikoplayer.base.UiIntent
import com.selmetix.tikoplayer.model.CheckPassEntity
import com.selmetix.tikoplayer.network.ApiException
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.CheckEpisodeReq
import com.selmetix.tikoplayer.network.req.VideoStartReq
import com.selmetix.tikoplayer.utils.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VideoViewModel @Inject constructor() : BaseUIViewModel<VideoUiState, VideoUiIntent>(
    initState = VideoUiState()
) {

    /**
     * Both the success path and an ApiException with code -999 store the same checkPass: the
     * requested position plus the current time. This means two passes for the same position still
     * hold different values.
     */
    private fun checkEpisode(filmId: Long, episodeId: Long, position: Int) {
        request({
            RetrofitNetwork.windApi.checkEpisode(CheckEpisodeReq(filmId, episodeId))
        }, {
            sendUiState {
                copy(checkPass = CheckPassEntity(position, System.currentTimeMillis()))
            }
        }, {
            // Any other failure, API or not, only toasts its message and leaves the state
            // unchanged; a null message shows nothing.
            if (it is ApiException) {
                if (it.code == -999) {
                    sendUiState {
                        copy(checkPass = CheckPassEntity(position, System.currentTimeMillis()))
                    }
                } else {
                    it.message?.toast()
                }
            } else {
                it.message?.toast()
            }
        })
    }

    private fun enter(filmId: String, isReq: Boolean) {
        request({
            RetrofitNetwork.windApi.enter(filmId)
        }, {
            // isReq picks which state field takes the response: reqFilmEnterResult for a query,
            // filmEnterResult for a plain enter.
            if (isReq) {
                sendUiState {
                    copy(reqFilmEnterResult = it)
                }
            } else {
                sendUiState {
                    copy(filmEnterResult = it)
                }
            }

        })
    }

    /**
     * This does not use request because the response code itself chooses the state change.
     * runCatching wraps the whole body, so a thrown call or a failure inside sendUiState lands in
     * onFailure.
     */
    private fun queryPath(filmId: Long, episodeId: Long, unlockCoins: Int, trySee: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                val bean = RetrofitNetwork.windApi.freeStart(VideoStartReq(filmId, episodeId))
                if (bean.isSuccess()) {
                    // On success with null data, nothing is sent and the previous video stays
                    // current.
                    bean.data?.let { video ->
                        sendUiState {
                            // Setting showCoverPath to 0 clears any pending prompt. A nonzero
                            // value, set below, is a fresh timestamp, so each new prompt differs
                            // from the last one.
                            copy(
                                currentVideo = video,
                                showCoverPath = 0L,
                                unlockCoins = video.unlockCoins
                            )
                        }
                    }
                } else if (bean.code == 101001) {
                    Log.d("Wind", "preVideo  101001")
                    // With trySee equal to 1, the response data goes to preVideo and no deduction
                    // prompt is raised. Otherwise a deduction prompt is raised with the coins from
                    // the response.
                    if (trySee == 1) {
                        sendUiState {
                            copy(preVideo = bean.data, showCoverPath = 0L, unlockCoins = bean.data?.unlockCoins ?: 0)
                        }
                    } else {
                        sendUiState {
                            copy(
                                showCoverPath = System.currentTimeMillis(),
                                unlockCoins = bean.data?.unlockCoins ?: 0
                            )
                        }
                    }
                } else if (bean.code == 101002) {
                    Log.d("Wind", "preVideo  101002")
                    // Same handling as code 101001: with trySee 1 the data goes to preVideo,
                    // otherwise a prompt is raised. unlockCoins falls back to 0 when data is null.
                    if (trySee == 1) {
                        sendUiState {
                            copy(preVideo = bean.data, showCoverPath = 0L, unlockCoins = bean.data?.unlockCoins ?: 0)
                        }
                    } else {
                        sendUiState {
                            copy(
                                showCoverPath = System.currentTimeMillis(),
                                unlockCoins = bean.data?.unlockCoins ?: 0
                            )
                        }
                    }
                } else if (bean.code == 102001) {
                    // nothing to do for this code
                } else if (bean.code == 101007) {
                    // Code 101007 and any unlisted code both toast the server message. 102001
                    // leaves the state as it was.
                    bean.message?.toast()
                } else {
                    bean.message?.toast()
                }
            }.onFailure {
                // Cancellation of viewModelScope, for example when the ViewModel is cleared, is
                // not shown to the user.
                if (it !is CancellationException) {
                    it.message?.toast()
                }
            }

        }
    }

    override fun handleIntent(intent: UiIntent) {
        when (intent) {
            is VideoUiIntent.Enter -> {
                // A plain enter fills filmEnterResult.
                enter(intent.filmId, false)
            }

            is VideoUiIntent.QueryEnter -> {
                // A query fills reqFilmEnterResult.
                enter(intent.filmId, true)
            }

            is VideoUiIntent.QueryPath -> {
                with(intent) {
                    // The intent's isTrySee becomes queryPath's trySee, and 1 is the value that
                    // selects the preview path.
                    queryPath(filmId, episodeId, unlockCoins, isTrySee)
                }
            }

            is VideoUiIntent.CheckEpisode -> {
                with(intent) {
                    checkEpisode(filmId, episodeId, position)
                }
            }
        }
    }

}
