/*
 * Hosts the recharge screen and keeps its user info current. One activity-scoped UserInfoViewModel
 * is passed to the composable and also receives queries from here. Two event-bus collectors run
 * for the activity's lifetime: a ReqUserInfo event re-queries user info, and a MainTab event
 * closes the screen. One query is also sent directly when the activity is created.
 */
package com.selmetix.tikoplayer.feature.recharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.selmetix.tikoplayer.base.BaseComponentActivity
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseComponentActivity::class)
class RechargeActivity : Hilt_RechargeActivity() {

    companion object {
        /**
         * The activity is started with no extras, because it loads its own data on creation.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }
    }

    /**
     * The same view model instance backs RechargeScreen, so queries sent here update the UI.
     */
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RechargeScreen(userInfoViewModel, returnCall = { finish() })
        }

        lifecycleScope.launch {
            launch {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The bus keys flows by the event class's simple name. distinctUntilChanged
                    // skips an event equal to the one just before it.
                    FlowEventBus.getFlow(Event.ReqUserInfo::class.java.simpleName)
                        .distinctUntilChanged()
                        .collect { event ->
                            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                                // This type check is needed because the flow is looked up by a
                                // string key, not by type.
                                if (event is Event.ReqUserInfo) {
                                    userInfoViewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
                                }
                            }
                        }
                }
            }

            launch {
                lifecycleScope.launch(Dispatchers.Main) {
                    FlowEventBus.getFlow(Event.MainTab::class.java.simpleName)
                        .distinctUntilChanged()
                        .collect { event ->
                            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                                // Finishing on a tab event hands control back to the main screen.
                                if (event is Event.MainTab) {
                                    // 先退出
                                    finish()
                                }
                            }
                        }
                }
            }
        }

        // 主动请求一下用户信息
        userInfoViewModel.sendIntent(UserInfoUiIntent.QueryUserInfo)
    }

    /**
     * No cleanup is needed here, because lifecycleScope cancels both collectors when the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
