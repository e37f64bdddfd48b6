/*
 * Turns close-account events from the event bus into a logout followed by an auto-login request on
 * the user view model, handled only while the lifecycle owner is at least minState. observe
 * suspends for as long as it keeps collecting, so it needs its own coroutine.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class CloseAccountObserver constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val viewModel: UserInfoViewModel,
) {
    suspend fun observe() {
        // Events are keyed by the class's simple name, and distinctUntilChanged skips an event
        // equal to the one just before it.
        FlowEventBus.getFlow(Event.CloseAccount::class.java.simpleName)
            .distinctUntilChanged()
            .collect(object : FlowCollector<Event> {
                override suspend fun emit(event: Event) {
                    // Handling waits here until the owner reaches minState.
                    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                        if (event is Event.CloseAccount) {
                            viewModel.sendIntent(UserInfoUiIntent.Login(null))
                            viewModel.sendIntent(UserInfoUiIntent.AutoLogin)
                        }
                    }
                }
            })
    }
}
