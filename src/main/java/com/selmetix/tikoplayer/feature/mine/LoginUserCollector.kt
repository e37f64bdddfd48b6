/*
 * Turns a LoginUser event into a Login intent carrying its user followed by a QueryUserInfo
 * intent, acting only while the lifecycle is at least minState.
 */
package com.selmetix.tikoplayer.feature.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import kotlinx.coroutines.flow.FlowCollector

class LoginUserCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val viewModel: UserInfoViewModel
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        // Waits for minState before running; other event types reach the empty else and are
        // ignored.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            when (value) {
                is Event.LoginUser -> {
                    viewModel.sendIntent(UserInfoUiIntent.Login(value.user))
                    viewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
                }

                else -> {}
            }
        }
    }
}
