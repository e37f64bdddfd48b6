/*
 * Turns a LoginOutState event into two view-model intents, clearing the login and then asking for
 * automatic login, but only while the lifecycle is at least minState.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoginOutStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val viewModel: UserInfoViewModel
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        // Suspends until the lifecycle reaches minState; the next event waits until emit returns.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            when (value) {
                is Event.LoginOutState -> {
                    viewModel.sendIntent(UserInfoUiIntent.Login(null))
                    viewModel.sendIntent(UserInfoUiIntent.AutoLogin)
                }

                else -> {}
            }
        }
    }
}
