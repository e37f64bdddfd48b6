/*
 * Checks what the app opens at start and from a deep link, depending on the stored login and on
 * the server's replies. It also defines answering(), which the screen tests use to make one path
 * fail. The routing that answering() installs lasts only for its block. Inside it, requests whose
 * path contains the given text get the fixed reply, and all others go on to the usual dispatcher.
 */
package com.selmetix.tikoplayer.feature

import android.content.Intent
import android.net.Uri
import com.kennyc.view.MultiStateView
import com.selmetix.tikoplayer.AppHost
import com.selmetix.tikoplayer.MainActivity
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.StandIn
import com.selmetix.tikoplayer.feature.home.HomeFragment
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.UserData
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs block with the stand-in answering paths containing [path] with [answer] instead. */
fun <T> answering(path: String, answer: MockResponse, block: () -> T): T =
    StandIn.routing({ request, real -> if (request.path!!.contains(path)) answer else real.dispatch(request) }, block)

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    private fun start(link: String? = null) = AppHost().start(link) // it ends the screens an earlier test left

    @Test
    fun newGuestLandsOnHome() {
        val host = start()
        assertEquals(MainActivity::class.java, host.activity.javaClass)
        // A new guest means auto login ran at start and stored a non-empty token.
        assertTrue(AppConstant.autoLoginUser!!.token!!.isNotEmpty())
        assertTrue(host.screen().contains("\"Trending\""))
        assertTrue(host.back().closed) // the start screen is not left under Home
    }

    @Test
    fun linkOpensItsFilm() {
        // The film id comes from the link's id parameter and must arrive as a Long extra.
        val host = start("tiko://play?id=2")
        assertEquals(WatchActivity::class.java, host.activity.javaClass)
        assertEquals(2L, host.activity.intent.getLongExtra("filmId", 0))
    }

    @Test
    fun linkWhileRunningOpensItsFilm() {
        val host = start()
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        // setPackage keeps the view intent inside this app, and settle lets the new screen come
        // up.
        host.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tiko://play?id=3"))
            .setPackage(host.app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle()
        assertEquals(3L, host.activity.intent.getLongExtra("filmId", 0))
    }

    @Test
    fun recentLoginOnlyChecksAccess() {
        val server = StandIn.use()
        // A login stamped now counts as recent, so start-up is expected to call check-access-limit
        // and skip app-auto-login.
        AppConstant.setLoginUserData(UserData(id = "5", token = "t", loginTime = System.currentTimeMillis()))
        val host = start()
        assertEquals(MainActivity::class.java, host.activity.javaClass)
        // takeRequest with a zero timeout gives null once no recorded request is left, which ends
        // the sequence. So paths holds every request made so far.
        val paths = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path!! }.toList()
        assertTrue(paths.any { it.contains("check-access-limit") })
        assertFalse(paths.any { it.contains("app-auto-login") })
    }

    @Test
    fun failedAutoLoginStillOpensMain() {
        val host = answering("app-auto-login", MockResponse().setResponseCode(500)) { start() }
        assertEquals(MainActivity::class.java, host.activity.javaClass)
    }

    @Test
    fun blockedRegionShowsErrorStates() {
        // A reply with code 201 from check-access-limit must put Home's state view into ERROR and
        // show a retry on Me instead of the guest.
        val blocked = MockResponse().setBody("""{"code":201,"message":"Not available in your region"}""")
        val host = answering("check-access-limit", blocked) { start() }
        val home = (host.activity as MainActivity).supportFragmentManager.fragments.first { it is HomeFragment }
        assertEquals(MultiStateView.ViewState.ERROR, home.requireView().findViewById<MultiStateView>(R.id.stateView).viewState)
        val mine = host.tap("Me").screen()
        assertTrue(mine.contains("#tv_refresh"))
        assertFalse(mine.contains("Visitor"))
    }

    @Test
    fun expiredSessionSignsInAgainAsGuest() {
        // A fresh login whose token the server refuses. Opening Watch must drop it and sign in
        // again as a guest with a new token, after which Watch shows its film.
        AppConstant.setLoginUserData(UserData(id = "5", token = "gone", loginTime = System.currentTimeMillis()))
        val host = start()
        host.tap("Watch")
        assertNull(AppConstant.userData)
        assertNotEquals("gone", AppConstant.autoLoginUser!!.token)
        host.tap("Home").tap("Watch")
        assertTrue(host.screen().contains("Moonlit Contract"))
    }
}
