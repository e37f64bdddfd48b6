/*
 * Checks that FlowEventBus delivers an event only to collectors of its class's key, and that a
 * delayed post arrives after a later undelayed one.
 */
package com.selmetix.tikoplayer.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowEventBusTest {

    @Test
    fun eventsReachTheirKeyAndADelayedOneComesLast() {
        val seen = ArrayList<Pair<Event, Long>>()
        val start = System.currentTimeMillis()
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            FlowEventBus.getFlow(Event.MainTab::class.java.simpleName).collect { seen.add(it to System.currentTimeMillis() - start) }
        }
        // Posted first with a 200 ms delay but expected second, no sooner than 200 ms after start.
        // ReqUserInfo uses another key and must never reach this collector.
        FlowEventBus.post(Event.MainTab(0, 1), 200L)
        FlowEventBus.post(Event.MainTab(1, 2))
        FlowEventBus.post(Event.ReqUserInfo(3))
        // Polls with a 5 s limit, so a lost event fails the assertion instead of hanging.
        while (seen.size < 2 && System.currentTimeMillis() - start < 5000) Thread.sleep(10)
        assertEquals(listOf(Event.MainTab(1, 2), Event.MainTab(0, 1)), seen.map { it.first })
        assertTrue(seen[1].second >= 200)
        job.cancel()
    }
}
