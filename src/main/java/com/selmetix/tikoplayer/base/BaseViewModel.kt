/*
 * Base MVI view model: sendIntent queues intents in an unbounded channel, which a coroutine
 * started in init drains on the IO dispatcher, passing each one to the subclass's handleEvent.
 * State sits in a Compose mutable state holder, so replacing it through uiStates or sendUiState
 * notifies readers. request runs a suspend API call, emits ShowContentView on success and passes
 * any failure to a callback.
 */
package com.selmetix.tikoplayer.base

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.ApiResultBean
import com.selmetix.tikoplayer.network.ApiException
import com.selmetix.tikoplayer.utils.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<S : UiState, I : UiIntent>
constructor(viewState: S) : ViewModel(), IViewModelHandle<S, I> {

    // Intent 通道
    private val intentChannel = Channel<I>(Channel.UNLIMITED)

    // UI 状态
    private val uiStateHolder = mutableStateOf(viewState)
    var uiStates: S
        get() = uiStateHolder.value
        set(state) {
            uiStateHolder.value = state
        }

    /**
     * Builds the next state from the current one, for example sendUiState { copy(x = 1) } on a
     * data-class state.
     */
    fun sendUiState(copy: S.() -> S) {
        uiStates = copy.invoke(uiStates)
    }

    //加载布局 意图
    private val _loadUiIntentFlow = Channel<LoadUiIntent>(0)
    val loadUiIntentFlow = _loadUiIntentFlow.receiveAsFlow()
    internal fun sendLoadUiIntent(loadUiIntent: LoadUiIntent) {
        viewModelScope.launch {
            _loadUiIntentFlow.send(loadUiIntent)
        }
    }

    init {
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch(Dispatchers.IO) {
            intentChannel.consumeAsFlow().collect { intent -> handleEvent(intent) }
        }
    }

    /**
     *  请求数据(包含成功失败回调)
     */
    fun <T> request(
        function: suspend () -> ApiResultBean<T>,
        successCallback: (T) -> Unit,
        failCallback: suspend (Throwable) -> Unit = {
            when(it) {
                is ApiException -> {
                    // Token
                    if (it.code == 403) {
                        // On 403, stored and auto-login user data are cleared and a logout event
                        // is posted; codes 102001 and 205 fail silently.
                        AppConstant.setLoginUserData(null)
                        AppConstant.setAutoLoginUserData(null)
                        FlowEventBus.post(Event.LoginOutState(System.currentTimeMillis()))
                    } else if (it.code != 102001 && it.code != 205) {
                        it.msg?.toast()
                    }
                }
                else -> it.message?.toast()
            }
        }
    ) {
        viewModelScope.launch {
            try {
                val bean = function() // 协程体

                if (bean.isSuccess()) {
                    sendLoadUiIntent(LoadUiIntent.ShowContentView)
                    // A successful response with null data still fails with code -999, after
                    // ShowContentView has already been sent.
                    bean.data?.run {
                        successCallback.invoke(this)
                    } ?: failCallback.invoke(ApiException(-999, bean.message))
                } else {
                    failCallback.invoke(ApiException(bean.code, bean.message))
                }
            } catch (e: Exception) {
                // Cancellation is not reported, so clearing the view model does not call the
                // failure callback.
                if (e !is CancellationException) {
                    failCallback.invoke(e)
                }
            }
        }
    }

    fun sendIntent(viewIntent: I) {
        viewModelScope.launch(Dispatchers.IO) {
            intentChannel.send(viewIntent)
        }
    }
}
