package com.selmetix.tikoplayer

import com.android.billingclient.api.BillingClient
import com.selmetix.common.utils.GooglePayUtil
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.feature.recharge.RechargeActivity
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.feature.record.AccountRecordActivity
import com.selmetix.tikoplayer.model.OrderLogEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    /**
     * A getter rather than a stored value, so each use reads whatever BaseApp.database is at that
     * moment.
     */
    private val dao get() = BaseApp.database.orderLogDao()

    /**
     * With no argument it starts a fresh app; passing a host reopens the store on an app already
     * running, as the later-verification and retry tests do.
     */
    private fun store(host: AppHost = AppHost().start()) = host.tap("Coins on sale").until("USD 4.99")

    @Test
    fun storeShowsProductsBalanceAndNewbieOfferAndBackCloses() {
        val host = store()
        val screen = host.screen()
        assertEquals(RechargeActivity::class.java, host.activity.javaClass)
        // The balance reads 0 before any purchase, and the newbie offer is shown next to the
        // priced products.
        for (text in listOf("\"My Coins\"", "\"0\"", "\"Newbie Only\"", "[\"USD 0.99\"]", "[\"USD 4.99\"]")) {
            assertTrue(screen, screen.contains(text))
        }
        // Back from the store returns to MainActivity, not to a blank or closed app.
        assertEquals(MainActivity::class.java, host.back().activity.javaClass)
    }

    @Test
    fun paidPurchaseIsVerifiedOnceAndCreditedOnce() {
        val host = store()
        // Sets the next billing flow to succeed with this order id and token.
        BillingClient.nextPurchase("GPA.paid", "token-paid")
        val screen = host.tap("USD 4.99").until("\"550\"").screen()
        assertTrue(screen, screen.contains("\"550\""))
        // After a paid purchase the newbie label is gone and the balance reads 550.
        assertFalse(screen, screen.contains("Newbie Only"))
        // Once verified, the order no longer appears among the pending recharge rows, so it will
        // not be credited again.
        assertTrue(runBlocking { dao.getRechargeItems() }.none { it.purchaseToken == "token-paid" })
        val records = host.tap("Records").until("+550").screen()
        // Exactly one +550 record shows the coins were credited once.
        assertEquals(1, Regex("\\+550").findAll(records).count())
    }

    @Test
    fun unpaidPurchaseCreditsNothing() {
        val host = store()
        host.tap("USD 4.99")
        assertFalse(host.screen(), host.screen().contains("--- dialog ---")) // the purchase's progress dialog has gone
        // The label and the balance sit on consecutive lines, so this checks that the balance is
        // still 0.
        assertTrue(host.screen().contains("\"My Coins\"\n\"0\""))
        host.tap("Records").until("No data")
    }

    @Test
    fun preOrderFailureStartsNoPayment() {
        val host = store()
        StandIn.use() // the server forgets the user: the pre-order is refused
        // Cleared first, so an empty value afterwards shows the refused pre-order set no order
        // code.
        GooglePayUtil.orderCode = ""
        host.tap("USD 4.99")
        StandIn.await { AppConstant.userData == null } // the refusal has arrived
        assertEquals("", GooglePayUtil.orderCode)
    }

    @Test
    fun paidButUnverifiedOrderIsVerifiedWhenTheStoreOpensAgain() {
        // Cleared so the await below waits for this test's own order code, not one left over from
        // earlier.
        GooglePayUtil.orderCode = ""
        val host = store().tap("USD 4.99") // the server holds the order; the payment comes late
        StandIn.await { GooglePayUtil.orderCode.isNotEmpty() }
        host.settle() // the billing flow ends unpaid
        // Adds an order log row for the held order, in the state a payment that arrived after the
        // billing flow ended would leave.
        runBlocking { dao.insert(OrderLogEntity(orderCode = GooglePayUtil.orderCode, purchaseToken = "token-late", rechargeConfigId = 2, thirdPaymentOrderId = "GPA.late")) }
        // Backs out of at most three screens, and only while the store is still in front.
        repeat(3) { if (host.activity is RechargeActivity) host.back() }
        // Reopening the store on the same app verifies the late row and credits 550.
        val screen = store(host).until("\"550\"").screen()
        assertTrue(screen, screen.contains("\"550\""))
        assertTrue(runBlocking { dao.getRechargeItems() }.none { it.purchaseToken == "token-late" })
    }

    @Test
    fun retriesStopAtTenTries() {
        // This row starts one short of the ten-try limit.
        runBlocking { dao.insert(OrderLogEntity(orderCode = "O-unknown", purchaseToken = "token-9", rechargeConfigId = 2, thirdPaymentOrderId = "GPA.9", retryCount = 9)) }
        // Opens the store twice. If each opening retried, the count would go from 9 to 11; the
        // assertion shows it stops at 10.
        store(store().back())
        assertEquals(listOf(10), runBlocking { dao.getItem("O-unknown", 2) }.map { it.retryCount })
    }

    @Test
    fun recordsEmptyViewGoesHomeAndErrorViewRetries() {
        val host = store().tap("Records")
        assertEquals(AccountRecordActivity::class.java, host.activity.javaClass)
        // The empty records view's Go to Home button lands on MainActivity.
        assertEquals(MainActivity::class.java, host.tap("Go to Home").activity.javaClass)
        val server = StandIn.use()
        val real = server.dispatcher
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() { // the records fail
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path!!.contains("record")) okhttp3.mockwebserver.MockResponse().setResponseCode(500) else real.dispatch(request)
        }
        // After Reload the error view comes back, so the retry request was sent and failed again.
        host.tap("Coins on sale").tap("Records").until("\"Reload\"").tap("Reload").until("\"Reload\"")
        server.dispatcher = real
    }
}
