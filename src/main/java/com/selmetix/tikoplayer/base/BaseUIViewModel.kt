/*
 * Base ViewModel for a state/intent pattern: intents pass through a channel to the subclass's
 * handleIntent, and new states are published on a StateFlow. One coroutine started at construction
 * collects the intents, so they are handled one at a time in send order. request runs a suspend
 * API call in viewModelScope, hands non-null data to onSuccess and sends every failure to
 * failCallback.
 */
package com.selmetix.tikoplayer.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.ApiResultBean
import com.selmetix.tikoplayer.network.ApiException
import com.selmetix.tikoplayer.utils.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

typealias REQUEST<T> = suspend () -> ApiResultBean<T>
typealias CALLBACK<T> = (T) -> Unit
typealias ERROR = (Throwable) -> Unit

abstract class BaseUIViewModel<State : UiState, Intent : UiIntent>(initState: State) :
    ViewModel(), LifecycleObserver {
    private val _uiStateFlow: MutableStateFlow<State> = MutableStateFlow(initState)
    val uiStateFlow: StateFlow<State> = _uiStateFlow
    /**
     * A Channel built with no capacity argument is rendezvous, so each send waits until the
     * collector takes the intent.
     */
    private val _uiIntentFlow = Channel<Intent>()
    private val uiIntentFlow: Flow<Intent> = _uiIntentFlow.receiveAsFlow()

    init {
        viewModelScope.launch {
            uiIntentFlow.collect {
                handleIntent(it)
            }
        }
    }

    /**
     * Runs inside the collector coroutine, so a slow handler holds back later intents.
     */
    abstract fun handleIntent(intent: UiIntent)

    fun <T : Any> request(
        block: REQUEST<T>,
        onSuccess: CALLBACK<T>,
        failCallback: ERROR = { e ->
            when (e) {
                is ApiException -> {
                    when (e.code) {
                        // A 403 clears both stored login records and posts a timestamped logout
                        // event.
                        403 -> {
                            AppConstant.setLoginUserData(null)
                            AppConstant.setAutoLoginUserData(null)
                            FlowEventBus.post(Event.LoginOutState(System.currentTimeMillis()))
                        }
                        102001, 205 -> {
                            // these codes are ignored without a toast
                        }
                        else -> {
                            e.msg?.toast()
                        }
                    }
                }
                else -> {
                    e.message?.toast()
                }
            }
        }
    ) {
        // The call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val result = block()
                if (result.isSuccess) {
                    // A successful result with null data still counts as a failure and is reported
                    // with code -999.
                    if (result.data != null)
                        onSuccess(result.data!!)
                    else
                        failCallback(ApiException(-999, result.message))
                } else {
                    failCallback(ApiException(result.code, result.message))
                }
            } catch (e: Exception) {
                // Cancellation, for example when the scope ends, is not reported as an error.
                if (e !is CancellationException) failCallback(e)
            }
        }
    }

    fun sendUiIntent(uiIntent: Intent) {
        // Launched because send suspends until the intent is received.
        viewModelScope.launch {
            _uiIntentFlow.send(uiIntent)
        }

    }

    fun sendUiState(copy: State.() -> State) {
        _uiStateFlow.update {
            _uiStateFlow.value.copy()
        }
    }

}
