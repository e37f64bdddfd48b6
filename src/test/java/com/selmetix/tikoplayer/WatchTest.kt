package com.selmetix.tikoplayer

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.google.android.material.tabs.TabLayout
import com.selmetix.tikoplayer.dialog.EpisodeListDialog
import com.selmetix.tikoplayer.dialog.RechargeDialog
import com.selmetix.tikoplayer.feature.tencent.TencentVideoActivity
import com.selmetix.tikoplayer.feature.watch.VideoFragment
import com.selmetix.tikoplayer.feature.watch.WatchActivity
import com.selmetix.tikoplayer.feature.watch.WatchHistoryActivity
import com.selmetix.tikoplayer.model.FilmEpisodes
import com.selmetix.tikoplayer.network.RetrofitNetwork
import com.selmetix.tikoplayer.network.req.CollectReq
import com.selmetix.tikoplayer.network.req.VideoStartReq
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchTest {
    /**
     * Read on each use, so calls go through whatever client RetrofitNetwork holds at that moment.
     */
    private val api get() = RetrofitNetwork.windApi

    /**
     * Reads the activity's tv_title, which shows the film name, two spaces, then sort/total, for
     * example "The Silent Heir  1/4".
     */
    private fun title(host: AppHost) = host.activity.findViewById<TextView>(R.id.tv_title).text.toString()

    /** The player of the page in view. */
    private fun page(host: AppHost): View = (host.activity as AppCompatActivity).supportFragmentManager.fragments
        .filterIsInstance<VideoFragment>().single { it.isResumed }.requireView()

    /**
     * Reads the seek bar of the resumed page, so a swipe to another episode changes which bar is
     * read.
     */
    private fun progress(host: AppHost) = page(host).findViewById<SeekBar>(R.id.seek_bar).progress

    /**
     * Takes the sort of the first entry in history page 1; the !! makes the test fail if the
     * server sends no data.
     */
    private fun lastWatchedSort() = runBlocking { api.watchHistory(1).data!!.first().currentSort }

    /**
     * Starts a fresh app and taps the film by its shown title.
     */
    private fun open(film: String) = AppHost().start().tap(film).back() // back closes the sign-in offered to a guest

    @Test
    fun filmPlaysOnToTheNextEpisodeAndReopensWhereLeft() {
        val host = open("The Silent Heir")
        assertEquals("The Silent Heir  1/4", title(host))
        // Plays 4 s first so the progress checked below is above zero.
        host.wait(4000)
        // One tap on tv_speed moves the speed to 1.5X, and btn_play then pauses.
        host.tap("tv_speed").tap("btn_play")
        val paused = progress(host)
        assertTrue(paused > 0)
        assertEquals("1.5X", page(host).findViewById<TextView>(R.id.tv_speed).text)
        host.wait(2000)
        // Two seconds paused leave the progress unchanged.
        assertEquals(paused, progress(host))
        // At 1.5x, 62 s of video takes about 41 s, so 45 s is enough to reach the episode's end
        // and move to episode 2.
        host.tap("btn_play").wait(45_000) // the 62 s episode at 1.5x
        assertEquals("The Silent Heir  2/4", title(host))
        // Moving on to episode 2 records sort 2 as the last watched on the server.
        assertEquals(2, lastWatchedSort())
        // Reopening the film from home resumes at episode 2 rather than episode 1.
        host.back().tap("The Silent Heir")
        assertEquals("The Silent Heir  2/4", title(host))
        // Swiping down from episode 2 goes back to episode 1.
        assertEquals("The Silent Heir  1/4", title(host.back().swipe("down"))) // back closes the sign-in offer
    }

    @Test
    fun lockedEpisodeShowsCoverAndSheetThenPlaysAfterBuyingOnTheSheet() {
        val host = open("The Silent Heir").tap("episodes")
        // Four episodes fit in one tab titled "1-4".
        assertTrue(host.screen().contains("\"1-4\""))
        assertEquals(2, host.screen().lines().count { it == "#iv_lock" }) // episodes 3 and 4
        host.tap("3")
        // Picking a locked episode still opens it as 3/4, but with the cover and the recharge
        // sheet.
        assertEquals("The Silent Heir  3/4", title(host))
        assertTrue(host.screen().contains("#cl_coverPath"))
        assertTrue(host.screen().contains("\"Recharge to unlock\""))
        val fm = (host.activity as AppCompatActivity).supportFragmentManager
        assertTrue(fm.findFragmentByTag("recharge") is RechargeDialog)
        // History stays at sort 1 because the locked episode did not play.
        assertEquals(1, lastWatchedSort())
        host.until("USD 2.99").tap("USD 2.99") // the billing stand-in answers unpaid: the sheet closes, the lock stays
        assertNull(fm.findFragmentByTag("recharge"))
        assertTrue(host.screen().contains("#cl_coverPath"))
        // Makes the next billing flow paid, so the second try below unlocks episode 3.
        BillingClient.nextPurchase("GPA.sheet", "token-sheet")
        host.tap("btn_tip").until("USD 2.99").tap("USD 2.99").wait(3000)
        assertNull(fm.findFragmentByTag("recharge"))
        // After the paid purchase the cover is gone, the episode plays, and history moves to sort
        // 3.
        assertFalse(host.screen().contains("#cl_coverPath"))
        assertTrue(progress(host) > 0)
        assertEquals(3, lastWatchedSort())
    }

    @Test
    fun trialFilmPreviewStopsAtTenSecondsAndPrompts() {
        // Episode 2 of this film plays as a trial preview.
        val host = open("Moonlit Contract").tap("episodes").tap("2")
        assertEquals("Moonlit Contract  2/3", title(host))
        host.wait(8000)
        // At 8 s of playback the preview has not yet stopped, so no sheet is shown.
        assertNull((host.activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("recharge"))
        host.wait(4000)
        val stopped = progress(host)
        // Progress is in milliseconds; the range allows up to half a second beyond the ten-second
        // stop.
        assertTrue(stopped in 10_000..10_500)
        assertTrue((host.activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("recharge") is RechargeDialog)
        host.wait(2000)
        // The preview stays stopped while the sheet is up: two more seconds leave the progress as
        // it was.
        assertEquals(stopped, progress(host))
    }

    @Test
    fun collectFromPlayerAndEpisodeList() {
        val host = open("The Silent Heir").wait(4000).tap("touch_view").tap("btn_collect") // a tap on the video shows the controls
        assertTrue(host.toasts.contains("Collected to your list"))
        // The server now lists film 1 as the only collected item.
        assertEquals(listOf(1L), runBlocking { api.queryCollect(1).data!!.map { it.id } })
        host.tap("episodes")
        assertTrue(host.screen().contains("#tv_collect \"Collected\""))
        // Tapping ll_collect in the list removes the collection. The server list empties and the
        // player's button goes back to "Collect".
        host.tap("ll_collect")
        assertEquals(0, runBlocking { api.queryCollect(1).data!!.size })
        assertEquals("Collect", page(host).findViewById<TextView>(R.id.btn_collect).text)
    }

    @Test
    fun historyAndCollectionLists() {
        val host = AppHost().start()
        WatchHistoryActivity.launch(host.activity)
        // With no history yet, the screen still opens and its back button returns to MainActivity.
        host.settle().tap("btn_back")
        assertEquals(MainActivity::class.java, host.activity.javaClass)
        // Seeds the server directly: starts two films' episodes and adds a collection, without
        // going through the screens.
        runBlocking {
            api.freeStart(VideoStartReq(1, 101))
            api.freeStart(VideoStartReq(4, 401))
            api.collect(CollectReq(1, 3))
        }
        WatchHistoryActivity.launch(host.activity)
        val names = host.settle().screen().lines().filter { it.startsWith("#tv_name") }
        // Both started films appear, in this order, and no others.
        assertEquals(listOf("#tv_name \"Old Town Detective\"", "#tv_name \"The Silent Heir\""), names)
        host.tap("Old Town Detective")
        // Tapping a removed film only shows this toast, and nothing else is toasted.
        assertEquals(listOf("This video has been removed"), host.toasts)
        host.tap("The Silent Heir")
        assertEquals(WatchActivity::class.java, host.activity.javaClass)
        host.back().back()
        // Coming back from the player leaves both history entries in place.
        assertEquals(2, host.screen().lines().count { it.startsWith("#tv_name") })
        host.back()
        host.tap("Me").tap("My Collection").tap("Dragon King Returns")
        // The film collected above opens from My Collection at its first of two episodes.
        assertEquals("Dragon King Returns  1/2", title(host))
    }

    @Test
    fun listPlayerPlaysTheEpisodeInViewAndThePicked() {
        val host = AppHost().start()
        TencentVideoActivity.launch(host.activity, 1)
        host.settle().wait(1000)
        // This player's title shows the name and the episode number, with no total.
        assertTrue(host.screen().contains("#tv_title \"The Silent Heir  1\""))
        assertEquals(1, lastWatchedSort())
        // Picking episode 2 from the sheet plays it and records sort 2 on the server.
        host.tap("episodes").tap("2").wait(1000)
        assertTrue(host.screen().contains("#tv_title \"The Silent Heir  2\""))
        assertEquals(2, lastWatchedSort())
        host.wait(75_000) // the 75 s episode ends: the list moves on to the next page
        assertTrue(host.screen().contains("#tv_title \"The Silent Heir  3\""))
    }

    @Test
    fun episodeTabsHoldThirtyEach() {
        val host = AppHost().start()
        val fm = (host.activity as AppCompatActivity).supportFragmentManager
        // 30 episodes fill one tab titled "1-30"; 31 add a second tab, "31-31", holding only the
        // remainder.
        for ((count, titles) in listOf(30 to listOf("1-30"), 31 to listOf("1-30", "31-31"))) {
            val dialog = EpisodeListDialog("Film", 0, 1, List(count) { FilmEpisodes(id = it + 1L, sort = it + 1) }, 0)
            // Each dialog gets its own tag, and dismiss below removes it before the next count is
            // tried.
            dialog.show(fm, "list$count")
            host.settle()
            val tabs = dialog.requireView().findViewById<TabLayout>(R.id.tab_episode)
            assertEquals(titles, (0 until tabs.tabCount).map {
                tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_title).text.toString()
            })
            dialog.dismiss()
        }
    }

    @Test
    fun aPageLeftBeforeItsVideoArrivesDoesNotPlay() {
        val hold = CountDownLatch(1) // episode 1's video answers only once its page is left
        StandIn.routing({ request, real ->
            if (request.path!!.contains("film/start") && request.body.clone().readUtf8().contains("\"filmEpisodeId\":101")) {
                hold.await(20, TimeUnit.SECONDS)
            }
            real.dispatch(request)
        }) {
            try {
                // Swipes to episode 2 while episode 1's start request is still held.
                val host = open("The Silent Heir").swipe("up")
                hold.countDown()
                host.wait(2000)
                assertEquals("The Silent Heir  2/4", title(host))
                val left = (host.activity as AppCompatActivity).supportFragmentManager.fragments
                    .filterIsInstance<VideoFragment>().single { it.item?.sort == 1 }
                // The page that was left never plays, even though its video answer arrived after
                // the swipe.
                assertEquals(0, left.requireView().findViewById<SeekBar>(R.id.seek_bar).progress)
            } finally {
                // Releases the held request even if an assertion failed, so the dispatch does not
                // sit out the full 20 s.
                hold.countDown()
            }
        }
    }

    @Test
    fun episodeListSurvivesARestart() {
        // Recreates the activity while the episode sheet is open.
        val host = open("The Silent Heir").tap("episodes").recreate()
        assertEquals(WatchActivity::class.java, host.activity.javaClass)
        // The episode list dialog is back after the recreation.
        assertTrue((host.activity as AppCompatActivity).supportFragmentManager.fragments.any { it is EpisodeListDialog })
    }

    @Test
    fun collectWithoutNetworkDoesNotCrash() {
        val offline = AtomicBoolean(false) // the network goes once the film is open
        StandIn.routing({ request, real ->
            if (offline.get()) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else real.dispatch(request)
        }) {
            val host = open("The Silent Heir").tap("btn_play")
            offline.set(true)
            // Collecting from the player and from the list both fail on the network, and the app
            // must stay on the watch screen.
            host.tap("btn_collect").tap("episodes").tap("ll_collect").wait(1000)
            assertEquals(WatchActivity::class.java, host.activity.javaClass)
        }
    }
}
