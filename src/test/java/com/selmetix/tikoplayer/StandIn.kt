package com.selmetix.tikoplayer

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.google.gson.JsonParser
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.server.WindServer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * One backend stand-in for the test JVM: RetrofitNetwork builds its client once, on first use,
 * against the APP_PATH of that moment, so every test that reaches the network calls use() first.
 */
object StandIn {
    /**
     * Started once, when the object is first used. Every test reuses the same URL.
     */
    private val backend = WindServer()
    private val url = backend.start()

    /** Points APP_PATH (set anew by WindApp for each test) at a freshly seeded stand-in and drops earlier requests. */
    fun use(): MockWebServer {
        AppConstant.APP_PATH = url
        // Restores the seeded data, so no test sees another test's changes.
        backend.reset()
        // Takes every recorded request with no wait, so later `takeRequest` calls see only this
        // test's requests.
        while (backend.server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
        // the billing store sells the products the backend's list names
        JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject["products"].asJsonArray.forEach {
            val p = it.asJsonObject
            // Prices go to the billing client in millionths. For example, 4.99 becomes 4_990_000,
            // and rounding keeps that value even if the double product lands just under it.
            BillingClient.putProduct(p["paymentGoodId"].asString, "${p["basicGold"].asInt} Coins",
                (p["paymentPrice"].asDouble * 1_000_000).roundToLong(), "USD", p["price"].asString)
        }
        return backend.server
    }

    /**
     * Runs block against a freshly seeded stand-in (see use) whose requests go to route first; route gives the
     * stand-in's own answer by handing the request on to the dispatcher it gets.
     */
    fun <T> routing(route: (RecordedRequest, Dispatcher) -> MockResponse, block: () -> T): T {
        val server = use()
        val real = server.dispatcher
        // Every request reaches `route` first; `real` answers only when `route` hands the request
        // on.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = route(request, real)
        }
        try {
            return block()
        } finally {
            // The seeded dispatcher comes back even when the block throws.
            server.dispatcher = real
        }
    }

    /** Runs the main looper until done() holds. */
    fun await(done: () -> Boolean) {
        // Up to 250 rounds with 20 ms sleeps, about 5 s of waiting before the timeout.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
