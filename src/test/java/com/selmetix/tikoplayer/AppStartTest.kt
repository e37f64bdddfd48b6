/*
 * Checks under Robolectric that the application starts with its SDKs ready, that MMKV-backed
 * property delegates keep values across separate holder objects, and that the order log DAO's
 * queries keep or drop rows by state, recharge state and retry count. Each test reads shared
 * singletons (BaseApp, MMKV, the Room database) rather than building its own, so the assertions
 * describe what the app set up at start.
 */
package com.selmetix.tikoplayer

import android.os.Looper
import com.facebook.FacebookSdk
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.OrderLogEntity
import com.selmetix.tikoplayer.model.UserData
import com.selmetix.tikoplayer.utils.SpiritCacheExt
import com.selmetix.tikoplayer.utils.SpiritCacheParcelableExt
import com.tencent.mmkv.MMKV
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun processStartsThroughTheStandIns() {
        // Robolectric creates the manifest's application class, so these checks hold only if
        // WindApp's startup sets BaseApp.appContext, initializes the Facebook SDK and gives
        // APP_PATH an https value.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WindApp)
        assertEquals(app, BaseApp.appContext)
        assertTrue(FacebookSdk.isInitialized())
        assertTrue(AppConstant.APP_PATH.startsWith("https://"))
        // Starts at 0, so the assertion below passes only once onLicenceLoaded has run with a
        // non-zero result.
        var licence = 0
        TXLiveBase.setListener(object : TXLiveBaseListener() {
            override fun onLicenceLoaded(result: Int, reason: String) {
                licence = result
            }
        })
        TXLiveBase.getInstance().setLicence(app, "", "")
        // Runs whatever the licence call left queued on the main looper; without it the callback
        // may not have run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(0, licence)
    }

    /**
     * Each property reads and writes through its delegate, so a second Store sees what the first
     * one wrote.
     */
    private class Store {
        var name: String by SpiritCacheExt("", "", String::class.java)
        var flag: Boolean by SpiritCacheExt("", true, Boolean::class.java)
        /**
         * javaObjectType passes the boxed java.lang.Integer class, not the primitive int class.
         */
        var count: Int by SpiritCacheExt("count_key", 0, Int::class.javaObjectType)
        var user: UserData? by SpiritCacheParcelableExt("", UserData::class.java)
    }

    @Test
    fun storedValuesSurviveANewStore() {
        Store().apply {
            // A fresh Store returns the defaults given to the delegates: "" for name and true for
            // flag.
            assertEquals("", name)
            assertTrue(flag)
            name = "guest"
            flag = false
            count = 7
            user = UserData(id = "12", token = "t-1", loginTime = 5)
        }
        // Initializing MMKV again between the writes and the reads must not lose the values
        // written above.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        Store().apply {
            assertEquals("guest", name)
            assertEquals(false, flag)
            assertEquals(7, count)
            assertEquals(UserData(id = "12", token = "t-1", loginTime = 5), user)
            // Null is written through as well: the third Store below reads null, not the earlier
            // user.
            user = null
        }
        assertEquals(null, Store().user)
    }

    @Test
    fun orderLogQueriesKeepTheirRules() = runBlocking {
        val dao = BaseApp.database.orderLogDao()
        // Defaults of 0 for state, rechargeState and retryCount make a row every query below can
        // return; each test row changes one of them.
        fun order(code: String, config: Int, state: Int = 0, recharged: Int = 0, retries: Int = 0) =
            OrderLogEntity(orderCode = code, purchaseToken = "p", rechargeConfigId = config,
                thirdPaymentOrderId = "g", state = state, rechargeState = recharged, retryCount = retries)
        dao.insert(order("A", 1))
        dao.insert(order("A", 1))
        dao.insert(order("A", 2, state = 1))
        dao.insert(order("B", 1, recharged = 1))
        dao.insert(order("C", 1, retries = 10))
        // The A/2 row with state 1 is left out, while the two identical A/1 rows both stay, in
        // insertion order.
        assertEquals(listOf("A", "A", "B", "C"), dao.getItems().map { it.orderCode })
        // Only the three A rows come back: B drops out on rechargeState 1 and C on a retryCount of
        // 10, while state 1 does not exclude A/2.
        assertEquals(listOf("A", "A", "A"), dao.getRechargeItems().map { it.orderCode })
        val matches = dao.getItem("A", 1)
        assertEquals(2, matches.size)
        // Of the two A/1 rows, the one inserted later, with the higher id, comes first.
        assertTrue(matches[0].id > matches[1].id)
        // A matching code and config are not enough: B/1 has rechargeState 1, so the query returns
        // nothing.
        assertEquals(emptyList<OrderLogEntity>(), dao.getItem("B", 1))
    }
}
