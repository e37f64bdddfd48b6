/*
 * Exercises the request path shared by the view models. Server replies must reach screen state,
 * and a 403 must clear the stored logins and post LoginOutState on FlowEventBus. Replies with
 * other codes must fail or toast as the base classes decide. The first two tests go through real
 * view models by sending intents to them. The third calls request() on bare subclasses of both
 * base classes with canned replies, so no server is involved. Results arrive asynchronously, so
 * each check first waits with StandIn.await.
 */
package com.selmetix.tikoplayer.base

import android.widget.TextView
import com.selmetix.tikoplayer.StandIn
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.list.HomeWatchUiIntent
import com.selmetix.tikoplayer.feature.list.HomeWatchViewModel
import com.selmetix.tikoplayer.feature.uc.UserInfoUiIntent
import com.selmetix.tikoplayer.feature.uc.UserInfoViewModel
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.ApiResultBean
import com.selmetix.tikoplayer.model.AutoLoginResult
import com.selmetix.tikoplayer.model.UserData
import com.selmetix.tikoplayer.network.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * State and Intent are the smallest UiState and UiIntent the base classes accept. UiModel and
     * Model subclass BaseUIViewModel and BaseViewModel with empty handlers, so their shared
     * request() can be called directly, without any screen or intent routing.
     */
    private object State : UiState
    private object Intent : UiIntent
    private class UiModel : BaseUIViewModel<State, Intent>(State) {
        override fun handleIntent(intent: UiIntent) {}
    }
    private class Model : BaseViewModel<State, Intent>(State) {
        override fun handleEvent(event: Intent) {}
    }

    @Test
    fun answersReachTheScreensState() {
        StandIn.use()
        val user = UserInfoViewModel()
        user.sendIntent(UserInfoUiIntent.AutoLogin)
        // The answer arrives asynchronously, so the check waits until userInfo is filled. The id
        // is a String in AutoLoginResult and an Int in the user info, hence toInt.
        StandIn.await { user.uiStates.userInfo != null }
        assertEquals(AppConstant.autoLoginUser!!.id.toInt(), user.uiStates.userInfo!!.id)
        val watch = HomeWatchViewModel()
        watch.sendUiIntent(HomeWatchUiIntent.QueryRecommendList)
        StandIn.await { watch.uiStateFlow.value.recommendList.isNotEmpty() }
        // The ids must keep the order 2, 1, 3 in which they arrive; sorting them anywhere on the
        // way would fail this check.
        assertEquals(listOf(2L, 1L, 3L), watch.uiStateFlow.value.recommendList.map { it.filmId })
    }

    @Test
    fun a403ClearsBothLoginsAndPostsLoginOut() {
        StandIn.use()
        val posted = ArrayList<Event>()
        // Unconfined runs the collector at once in this thread up to its first suspension, so it
        // is subscribed before any request can post LoginOutState.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            FlowEventBus.getFlow(Event.LoginOutState::class.java.simpleName).collect { posted.add(it) }
        }
        // Both stored logins carry a token the server refuses with 403, so the recommend query
        // must clear both and post exactly one event.
        AppConstant.setLoginUserData(UserData(token = "stale"))
        AppConstant.setAutoLoginUserData(AutoLoginResult("0", "stale"))
        HomeWatchViewModel().sendUiIntent(HomeWatchUiIntent.QueryRecommendList)
        StandIn.await { posted.size == 1 }
        assertEquals(null to null, AppConstant.userData to AppConstant.autoLoginUser)
        // Only the auto login is stored again; the user info query must clear it on its own 403
        // and post a second event.
        AppConstant.setAutoLoginUserData(AutoLoginResult("0", "stale"))
        UserInfoViewModel().sendIntent(UserInfoUiIntent.QueryUserInfo)
        StandIn.await { posted.size == 2 }
        assertEquals(null, AppConstant.autoLoginUser)
        // Cancelling the collector keeps it from outliving the test and counting later posts.
        job.cancel()
    }

    @Test
    fun emptySuccessFailsWithMinus999AndOnlyUnknownCodesAreShown() {
        // Builds a reply with the given code, message "m" plus the code, and no data. Even with
        // 200 this must fail, as ApiException code -999, in both base classes.
        fun answer(code: Int) = ApiResultBean<String>().apply { this.code = code; message = "m$code" }
        val failures = ArrayList<Int>()
        UiModel().request({ answer(200) }, {}, { failures.add((it as ApiException).code) })
        Model().request({ answer(200) }, {}, { failures.add((it as ApiException).code) })
        // These six calls pass no failure callback. The test expects two toasts in total, the
        // latest carrying the 500 reply's message.
        for (code in listOf(102001, 205, 500)) {
            UiModel().request({ answer(code) }, {})
            Model().request({ answer(code) }, {})
        }
        // request() answers asynchronously, so both failures are awaited before anything is
        // checked.
        StandIn.await { failures.size == 2 }
        assertEquals(listOf(-999, -999), failures)
        assertEquals(2, ShadowToast.shownToastCount())
        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text
        assertEquals("m500", text.toString())
    }
}
