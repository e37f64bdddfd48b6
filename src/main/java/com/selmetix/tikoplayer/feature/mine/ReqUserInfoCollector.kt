/*
 * Turns a ReqUserInfo event into a QueryUserInfo intent on the view model, acting only while the
 * lifecycle is at least minState.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import kotlinx.coroutines.flow.FlowCollector

class ReqUserInfoCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val viewModel: UserInfoViewModel
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        // Suspends until minState is reached, so a request arriving while the owner is below it is
        // held rather than dropped; other event types are ignored.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            when (value) {
                is Event.ReqUserInfo -> {
                    viewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
                }

                else -> {}
            }
        }
    }
}
