/*
 * Calls the API directly against the server returned by StandIn.use(). It checks the headers and
 * query parameters the client adds, the error codes the server gives for wrong input, and that an
 * encrypted media path yields a playable playlist. runBlocking lets each test call the suspend API
 * in sequence.
 */
package com.selmetix.tikoplayer.network

import com.selmetix.tikoplayer.StandIn
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.AutoLoginResult
import com.selmetix.tikoplayer.network.req.VideoStartReq
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @Test
    fun callsCarryTheSessionAndComeBackAsTheServerComputedThem() = runBlocking {
        val server = StandIn.use()
        val guest = RetrofitNetwork.windApi.autoLogin().data
        AppConstant.setAutoLoginUserData(guest)
        val info = RetrofitNetwork.getWindApi().userInfo().data
        assertEquals(guest.id.toInt(), info.id)
        assertEquals(0, info.userDetail!!.goldBalance)
        // takeRequest returns requests in the order sent. So login is the autoLogin call, made
        // before any session was stored, and next is the user info call.
        val login = server.takeRequest()
        val next = server.takeRequest()
        assertEquals(null, login.getHeader("Authorization"))
        assertEquals(guest.token, next.getHeader("Authorization"))
        assertEquals("3", next.getHeader("languageType"))
        // Every call also carries languageType, platform and packetType as query parameters, and
        // the token goes into Authorization as is, with no prefix.
        assertEquals(listOf("3", "1", "1"), listOf("languageType", "platform", "packetType").map {
            next.requestUrl!!.queryParameter(it)
        })
    }

    @Test
    fun wrongInputGetsTheErrorsTheAppHandles() = runBlocking {
        StandIn.use()
        val api = RetrofitNetwork.windApi
        // A made-up session is refused with 403. A real guest session then gets 101001 with a
        // 30-coin price from freeStart(1, 103), and 404 for an unknown film.
        AppConstant.setAutoLoginUserData(AutoLoginResult("0", "stale"))
        assertEquals(403, api.userInfo().code)
        AppConstant.setAutoLoginUserData(api.autoLogin().data)
        val locked = api.freeStart(VideoStartReq(1, 103))
        assertEquals(101001, locked.code)
        assertEquals(30, locked.data.unlockCoins)
        val unknown = api.enter("99")
        assertEquals(404 to "Film not found", unknown.code to unknown.message)
    }

    @Test
    fun anEncryptedMediaPathOpensToTheEpisodesPlaylist() = runBlocking {
        StandIn.use()
        AppConstant.setAutoLoginUserData(RetrofitNetwork.windApi.autoLogin().data)
        val media = RetrofitNetwork.windApi.freeStart(VideoStartReq(1, 101)).data.attachment!!
        // The path the server gives is not a plain .m3u8 name; finalPath must turn it into
        // media/1/101.m3u8.
        assertFalse(media.m3u8Path.endsWith(".m3u8"))
        assertEquals("media/1/101.m3u8", media.finalPath)
        val playlist = OkHttpClient().newCall(Request.Builder().url(AppConstant.APP_PATH + media.finalPath).build())
            .execute().body!!.string()
        // Sums every #EXTINF duration, and toLong truncates the total. For example, segments of
        // 10.0, 10.0 and 4.5 s give 24, which must equal videoTime.
        val seconds = Regex("#EXTINF:([\\d.]+),").findAll(playlist).sumOf { it.groupValues[1].toDouble() }
        assertEquals(media.videoTime, seconds.toLong())
    }
}
