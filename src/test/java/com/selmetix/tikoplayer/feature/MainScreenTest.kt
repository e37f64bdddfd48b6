/*
 * Drives the main screen through AppHost: it taps by visible text or view id, swipes lists and
 * seeks the player. It then checks the activity and extras that result, what the screen shows, and
 * what the server holds. The text from screen() is searched for quoted labels and for "#" plus a
 * view id; toasts lists the toasts shown. Server-side changes are read back and set up through
 * RetrofitNetwork.windApi, and answering() turns a single path's reply into a failure for the
 * duration of its block.
 */
package com.selmetix.tikoplayer.feature

import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selmetix.tikoplayer.AppHost
import com.selmetix.tikoplayer.MainActivity
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.StandIn
import com.selmetix.tikoplayer.bus.Event
import com.selmetix.tikoplayer.bus.FlowEventBus
import com.selmetix.tikoplayer.feature.home.HomeFragment
import com.selmetix.tikoplayer.feature.recharge.RechargeActivity
import com.selmetix.tikoplayer.feature.video.VideoMoreActivity
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.CollectReq
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun start(link: String? = null) = AppHost().start(link) // it ends the screens an earlier test left

    /**
     * Finds the first fragment of type F in MainActivity's fragment manager and returns its view.
     * It throws if the host is on another activity, no such fragment exists, or its view is not
     * yet created.
     */
    private inline fun <reified F : Fragment> AppHost.tab() =
        (activity as MainActivity).supportFragmentManager.fragments.first { it is F }.requireView()

    @Test
    fun tabsSwitchByBarAndByEvent() {
        val host = start().tap("Me")
        assertTrue(host.screen().contains("\"Visitor\""))
        // Tab index 0 is the Home tab, as the next checks show. The wait gives the bus time to
        // deliver before the screen is read.
        FlowEventBus.post(Event.MainTab(0, System.currentTimeMillis()))
        val home = host.wait(300).screen()
        assertTrue(home.contains("\"Trending\""))
        assertFalse(home.contains("\"Visitor\""))
    }

    @Test
    fun homeFilmAndBannerOpenTheirScreens() {
        val host = start().tap("Coins on sale")
        assertEquals(RechargeActivity::class.java, host.activity.javaClass)
        // Back from the recharge screen returns to Home, where tapping a film opens a screen
        // carrying that film's filmId.
        host.back().tap("Moonlit Contract")
        assertEquals(2L, host.activity.intent.getLongExtra("filmId", 0))
    }

    @Test
    fun loadMoreAppendsUntilNoMoreAndRefreshStartsOver() {
        val host = start()
        val adapter = host.tab<HomeFragment>().findViewById<RecyclerView>(R.id.rv_home).adapter as BaseQuickAdapter<*, *>
        // first is the first page's item count. One further page holding a single item is
        // expected, then the no-more footer.
        val first = adapter.data.size
        repeat(8) { host.swipe("up", "rv_home") } // to the end: one more page, then no more
        assertEquals(first + 1, adapter.data.size)
        assertTrue(adapter.hasFooterLayout())
        repeat(8) { host.swipe("down", "rv_home") } // to the top, and pulled down there
        assertEquals(first, adapter.data.size)
        assertFalse(adapter.hasFooterLayout())
    }

    @Test
    fun sectionTitleOpensItsPagedList() {
        val host = start().tap("Trending")
        assertEquals(VideoMoreActivity::class.java, host.activity.javaClass)
        // Four swipes are expected to reach the end of this paged list, where the footer marks
        // that no more pages exist.
        repeat(4) { host.swipe("up", "rv_video") }
        assertTrue((host.activity.findViewById<RecyclerView>(R.id.rv_video).adapter as BaseQuickAdapter<*, *>).hasFooterLayout())
        host.tap("The Silent Heir")
        assertEquals(1L, host.activity.intent.getLongExtra("filmId", 0))
    }

    @Test
    fun forYouPlaysPausesSeeksAndEndsInWatchScreen() {
        // Two seconds of play must move the seek bar. Tapping video_view toggles pause, which
        // shows iv_pause, and while paused the progress must not move at all.
        val host = start().tap("Watch").wait(2000)
        val seek = host.activity.findViewById<SeekBar>(R.id.seek_bar)
        assertTrue(seek.progress > 0)
        val paused = host.tap("video_view").wait(1000).let { seek.progress }
        assertTrue(host.screen().contains("#iv_pause"))
        assertEquals(paused, host.wait(1000).let { seek.progress })
        host.tap("video_view").wait(1000)
        assertTrue(seek.progress > paused)
        // After a seek, progress must be at or past the target, so playback continues from there
        // rather than from the old point.
        host.seek("seek_bar", 30_000).wait(1000)
        assertTrue(seek.progress >= 30_000)
        // Seeking to 500 before max must finish the episode and open WatchActivity for film 2 at
        // position 1.
        host.seek("seek_bar", seek.max - 500).wait(2000)
        assertEquals(WatchActivity::class.java, host.activity.javaClass)
        assertEquals(2L, host.activity.intent.getLongExtra("filmId", 0))
        assertEquals(1, host.activity.intent.getIntExtra("position", -1))
    }

    @Test
    fun forYouCollectsOnServerAndListOpensWatchScreen() {
        // Each btn_collect tap toggles the film on the server: user 1's collect list holds film 2
        // after the first tap and is empty after the second.
        val host = start().tap("Watch").tap("btn_collect")
        assertEquals(listOf("Collected to your list"), host.toasts)
        assertEquals(listOf(2L), runBlocking { RetrofitNetwork.windApi.queryCollect(1).data!!.map { it.id } })
        host.tap("btn_collect")
        assertEquals(emptyList<Long>(), runBlocking { RetrofitNetwork.windApi.queryCollect(1).data!!.map { it.id } })
        host.tap("btn_list")
        assertTrue(host.activity.intent.getBooleanExtra("showList", false))
    }

    @Test
    fun forYouCollectWithoutNetworkDoesNotCrash() {
        // A dropped connection on film/collect must not crash the app. Main-thread exceptions are
        // recorded instead of ending the run. The old handler is restored in finally, so later
        // tests keep it.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val host = answering("film/collect", MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)) {
                start().tap("Watch").tap("btn_collect").wait(1000)
            }
            assertEquals(MainActivity::class.java, host.activity.javaClass)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun myListEmptyGoesHomeAndRemovedFilmSaysSo() {
        val host = start().tap("My List")
        assertTrue(host.screen().contains("Nothing here yet"))
        host.tap("btn_back").wait(500)
        assertTrue(host.screen().contains("\"Trending\""))
        // Films 4 and 2 are collected directly through the API, so the next visit to My List shows
        // them in its state view instead of the empty message.
        runBlocking { listOf(4L, 2L).forEach { RetrofitNetwork.windApi.collect(CollectReq(1, it)) } }
        host.tap("My List")
        assertTrue(host.screen().contains("#mWatchedStateView"))
        // One film in the list only toasts that it was removed, and the screen stays; the other
        // opens WatchActivity.
        host.tap("Old Town Detective")
        assertEquals(listOf("This video has been removed"), host.toasts)
        host.tap("Moonlit Contract")
        assertEquals(WatchActivity::class.java, host.activity.javaClass)
    }

    @Test
    fun myListErrorViewRetries() {
        val host = answering("collect-list", MockResponse().setResponseCode(500)) { start().tap("My List") }
        assertTrue(host.screen().contains("#tv_refresh"))
        // The retry runs after answering() has returned, so it takes the usual route and gets the
        // empty list. The screen dump serves as the failure message.
        host.tap("tv_refresh")
        assertTrue(host.screen(), host.screen().contains("Nothing here yet"))
    }

    @Test
    fun mineShowsGuestFromServer() {
        val host = start().tap("Me")
        // User info loads asynchronously, so the test waits for it and lets the screen settle
        // before looking for the guest name and a "0" text.
        StandIn.await { AppConstant.userInfo != null }
        val screen = host.settle().screen()
        assertTrue(screen.contains("\"Visitor\""))
        assertTrue(screen.contains("\"0\""))
    }
}
