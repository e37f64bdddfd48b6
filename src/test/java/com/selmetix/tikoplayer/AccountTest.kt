package com.selmetix.tikoplayer

import android.widget.TextView
import com.selmetix.tikoplayer.feature.answering
import com.selmetix.tikoplayer.feature.recharge.RechargeActivity
import com.selmetix.tikoplayer.feature.set.SettingActivity
import com.selmetix.tikoplayer.feature.watch.WatchHistoryActivity
import com.selmetix.tikoplayer.feature.web.PrivacyActivity
import com.selmetix.tikoplayer.feature.web.WebActivity
import com.selmetix.tikoplayer.global.AppConstant
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Ticks cb_login, the terms box the first test shows is required, before tapping the provider
     * button. It then fills the sign-in form and waits until the name appears, quoted, on Mine.
     */
    private fun signIn(host: AppHost, button: String = "btn_google"): AppHost {
        host.tap("Me").tap("Log in").tap("cb_login").tap(button)
        return host.type("sign_in_id", "g-100").type("sign_in_name", "Ann Lee").type("sign_in_email", "ann@example.com")
            .tap("Sign in").until("\"Ann Lee\"")
    }

    /**
     * Builds a version answer in which force becomes isForceUpdate; both uses below pass 1.
     */
    private fun version(number: String, force: Int) = MockResponse().setBody(
        """{"code":200,"message":"success","data":{"versionNumber":"$number","description":"New","isForceUpdate":$force}}""")

    @Test
    fun googleSignInNeedsTheTermsThenShowsTheUserOnMine() {
        val logins = mutableListOf<String>() // bodies of the backend sign-in requests
        // The body is cloned before it is read, because reading the buffer consumes it and the
        // real dispatch still needs it.
        StandIn.routing({ request, real ->
            if (request.path!!.startsWith("/playlet/user/app-login")) logins += request.body.clone().readUtf8()
            real.dispatch(request)
        }) {
            val host = AppHost().start().tap("Me").tap("Log in").tap("btn_google")
            // With cb_login unticked, the provider button only asks for agreement.
            assertEquals(listOf("Please agree to the Privacy Policy and User Agreement first"), host.toasts)
            assertEquals(MainActivity::class.java, host.activity.javaClass)
            // back dismisses the login prompt so that signIn can open it again from Me.
            host.back()
            signIn(host)
            assertTrue(host.screen(), host.screen().contains("\"Ann Lee\""))
            assertFalse(host.screen().contains("Log in"))
        }
        assertEquals("g-100", AppConstant.userData?.name)
        // single() also fails unless exactly one backend sign-in request was made.
        assertTrue(logins.toString(), logins.single().contains("\"accessToken\":\"token-")) // the provider's token goes to the backend
    }

    @Test
    fun aCancelledFacebookSignInLeavesAGuestAndTheNextOneSignsIn() {
        // back from the provider's screen cancels the sign-in.
        val host = AppHost().start().tap("Me").tap("Log in").tap("cb_login").tap("btn_facebook").back()
        assertEquals(MainActivity::class.java, host.activity.javaClass)
        assertNull(AppConstant.userData)
        signIn(host, "btn_facebook")
        assertEquals("g-100", AppConstant.userData?.name)
    }

    @Test
    fun theWatchScreenOffersAGuestTheSignInOnce() {
        // Opening a film shows a guest the btn_google offer on the watch screen.
        val host = AppHost().start().tap("The Silent Heir")
        assertTrue(host.screen().contains("#btn_google"))
        // back dismisses the offer. Switching to episode 2 must not bring it back, and the title
        // shows the episode and the count.
        host.back().tap("episodes").tap("2")
        assertEquals("The Silent Heir  2/4", host.activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(host.screen().contains("#btn_google"))
    }

    @Test
    fun mineButtonsOpenTheirScreens() {
        val host = AppHost().start().tap("Me")
        mapOf("Recharge" to RechargeActivity::class.java, "Watch History" to WatchHistoryActivity::class.java,
            "Privacy Policy" to PrivacyActivity::class.java, "Settings" to SettingActivity::class.java).forEach { (button, screen) ->
            assertEquals(screen, host.tap(button).activity.javaClass)
            // Returns to Mine so that the next button can be found.
            host.back()
        }
    }

    @Test
    fun privacyAndTermsShowTheServerTextOrTheFailure() {
        val host = AppHost().start().tap("Me").tap("User Agreement")
        assertTrue(host.screen().contains("Coins unlock episodes and are not refundable."))
        host.back()
        // A 500 from the rules path must surface as a toast that names the code.
        answering("system/front/rules", MockResponse().setResponseCode(500)) {
            host.tap("Privacy Policy")
            assertTrue(host.toasts.single().contains("500"))
        }
    }

    @Test
    fun settingsOfferTheUpdateAndClearTheCache() {
        val host = AppHost().start().tap("Me").tap("Settings").tap("Check for Updates")
        assertTrue(host.screen().contains("#tv_version \"V1.3.7\"\n"))
        host.tap("btn_close").tap("Clear Cache")
        assertEquals(listOf("Cleared"), host.toasts)
        // 0M is the form getTotalCacheSize gives for an empty cache.
        assertTrue(host.screen().contains("\"0M\""))
    }

    @Test
    fun versionsCompareByPartAndAForcedUpdateCannotBeClosed() {
        val host = AppHost().start().tap("Me").tap("Settings")
        // An answer that is not newer only toasts, whatever its force flag says.
        answering("system/front/version", version("1.3.6", 1)) {
            host.tap("Check for Updates")
            assertEquals(listOf("Newest Version"), host.toasts)
        }
        answering("system/front/version", version("1.4", 1)) {
            // A forced 1.4 offer survives back and has no btn_close.
            host.tap("Check for Updates").back()
            assertTrue(host.screen().contains("#tv_version \"V1.4\"\n"))
            assertFalse(host.screen().contains("#btn_close"))
        }
    }

    @Test
    fun signOutLeavesAGuest() {
        // Log Out in Settings, then back to Mine, which must show the guest again.
        val host = signIn(AppHost().start()).tap("Settings").tap("Log Out").back()
        assertTrue(host.screen().contains("\"Visitor\""))
        assertTrue(host.screen().contains("Log in"))
        assertNull(AppConstant.userData)
    }

    @Test
    fun closingTheAccountNeedsTheNoticesAgreedThenLeavesANewGuestEachTime() {
        val host = signIn(AppHost().start()).tap("Settings").tap("Delete Account").tap("Continue").tap("Delete Account")
        assertEquals(listOf("please read and agree with the Notices"), host.toasts)
        // "[ ]" is how AppHost renders an unticked Compose toggle. wait moves the app's clock on
        // by 500 ms.
        host.tap("[ ]").tap("Delete Account").wait(500)
        assertEquals(SettingActivity::class.java, host.activity.javaClass)
        assertFalse(host.screen().contains("Log Out"))
        host.back()
        // Signing in again and deleting again must work the same way, leaving a guest and no
        // userData.
        signIn(host).tap("Settings").tap("Delete Account").tap("Continue").tap("[ ]").tap("Delete Account").wait(500).back()
        assertTrue(host.screen().contains("\"Visitor\""))
        assertNull(AppConstant.userData)
    }

    @Test
    fun aBannerWebLinkOpensWithItsTitleAndBackClosesIt() {
        val host = AppHost().start().until("Help and FAQ").tap("Help and FAQ") // the banner turns to it
        assertEquals(WebActivity::class.java, host.activity.javaClass)
        assertTrue(host.screen().contains("\"Help and FAQ\""))
        host.back()
        assertEquals(MainActivity::class.java, host.activity.javaClass)
    }
}
