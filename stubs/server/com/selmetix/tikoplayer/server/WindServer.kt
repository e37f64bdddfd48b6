// Stand-in for the app's backend: WindApi's paths answered from in-memory state seeded by seed.json, plus covers and playlists.
package com.selmetix.tikoplayer.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selmetix.tikoplayer.utils.AESUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.Base64
import java.awt.image.BufferedImage
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class WindServer(seedFile: File = File("stubs/server/seed.json")) : Dispatcher() {

    private class Episode(val unlockCoins: Int, val videoTime: Int)
    private class Film(
        val id: Long, val code: String, val name: String, val enName: String, val coverPath: String,
        val tags: String, val introduce: String, val isTrySee: Int, val status: Int, val episodes: List<Episode>
    )
    private class Section(val id: Long, val name: String, val enName: String, val layout: Int, val type: Int, val films: List<Long>)
    private class Product(val id: Int, val rechargeActivityType: Int, val recommendStatus: Int, val basicGold: Int, val giveGold: Int,
        val paymentGoodId: String, val paymentPrice: Float, val price: String, val paymentType: Int, val paymentUnit: Int,
        val paymentChannel: String, val platform: Int)
    private class Seed(val startTime: Long, val blockedAreas: List<String>, val version: JsonElement, val rules: JsonElement,
        val banners: JsonElement, val films: List<Film>, val home: List<Section>, val recommend: List<Long>, val products: List<Product>)

    private class User(val id: Int, val type: Int, val name: String, val token: String, val area: String) {
        var fullName = name
        var photo = ""
        var gold = 0
        var rechargeCount = 0
        val collected = ArrayList<Long>() // newest first
        val history = LinkedHashMap<Long, Long>() // film id to last episode id, most recent last
        val unlocked = HashSet<Long>()
        val coinRecords = ArrayList<Map<String, Any>>() // newest first
        val rechargeRecords = ArrayList<Map<String, Any>>()
    }
    private class Order(val user: User, val product: Product) { var paid = false }
    private class Fail(val code: Int, message: String, val data: Any? = null) : Exception(message)

    private val gson = Gson()
    private val seed = gson.fromJson(seedFile.readText(), Seed::class.java)
    private val users = HashMap<String, User>() // by token
    private val logins = HashMap<String, User>() // by device id or third-party type:name
    private val orders = HashMap<String, Order>()
    private var userCount = 0 // ids stay unique after a closed account is forgotten
    private var clock = seed.startTime
    val server = MockWebServer()

    /** Starts on 127.0.0.1 at a free port and returns the base URL, ending in "/". */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    /** Forgets every user, order and record: the state of a freshly seeded server. */
    @Synchronized
    fun reset() {
        users.clear(); logins.clear(); orders.clear(); userCount = 0; clock = seed.startTime
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/")
        if (path.startsWith("cover/")) return png(path)
        if (path.startsWith("media/")) return playlist(path)
        val body = request.body.readUtf8().let { if (it.isEmpty()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val (code, message, data) = try {
            Triple(200, "success", answer(path, { url.queryParameter(it) }, body, request.getHeader("Authorization")))
        } catch (e: Fail) {
            Triple(e.code, e.message, e.data)
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("code" to code, "message" to message, "data" to data)))
    }

    private fun answer(path: String, query: (String) -> String?, body: JsonObject, token: String?): Any? {
        fun str(key: String) = body.get(key)?.asString ?: ""
        fun long(key: String) = body.get(key)?.asLong ?: 0L
        when (path) {
            "playlet/user/app-auto-login" -> {
                val device = str("deviceId")
                val user = logins[device]?.takeIf { device.isNotEmpty() } ?: newUser(0, "Guest", str("area"))
                if (device.isNotEmpty()) logins[device] = user
                return mapOf("id" to "${user.id}", "token" to user.token)
            }
            "playlet/user/app-login" -> {
                val key = "${body.get("type")?.asInt}:${str("name")}"
                val user = logins.getOrPut(key) { newUser(body.get("type")?.asInt ?: 0, str("name"), str("area")) }
                user.fullName = str("fullName")
                user.photo = str("headPortraitPath")
                return mapOf("id" to "${user.id}", "isSync" to 0, "name" to user.name, "token" to user.token,
                    "photoUrl" to user.photo, "code" to code(user))
            }
            "system/front/check-access-limit" ->
                if (str("systemArea") in seed.blockedAreas) throw Fail(201, "Not available in your region") else return true
            "system/front/version" -> return seed.version
            "system/front/rules" -> return seed.rules
            "playlet/home/banner" -> return seed.banners
            "playlet/home/list" -> return seed.home.map { section(it, it.films.map(::film)) }
            "playlet/home/more" -> {
                val films = page(seed.films.filter { it.status == 0 }, query("page"), 2)
                return if (films.isEmpty()) emptyList<Any>() else listOf(section(Section(0, "All", "All", 0, 1, emptyList()), films))
            }
        }
        val user = token?.let { users[it] } ?: throw Fail(403, "Please log in again")
        return when (path) {
            "playlet/user/info" -> mapOf("code" to code(user), "fullName" to user.fullName, "id" to user.id, "name" to user.name,
                "type" to user.type, "userDetail" to mapOf("area" to user.area, "goldBalance" to user.gold, "id" to user.id,
                    "userId" to user.id, "rechargeCount" to user.rechargeCount))
            "playlet/user/close-account" -> {
                users.remove(user.token)
                logins.values.removeAll { it == user }
                true
            }
            "playlet/film/recommend" -> seed.recommend.map(::film).map { f ->
                val first = "media/${f.id}/${f.id * 100 + 1}.m3u8"
                mapOf("filmId" to f.id, "attachmentPath" to first, "m3u8Path" to first, "film" to
                    mapOf("currentSort" to sortWatched(user, f), "name" to f.name, "isCollect" to collected(user, f)))
            }
            "playlet/film/category" -> {
                val section = seed.home.find { "${it.id}" == query("categoryId") } ?: throw Fail(404, "Category not found")
                page(section.films.map(::film), query("page"), 20).map { more(user, it) }
            }
            "playlet/film/enter" -> {
                val f = film(query("filmId")?.toLongOrNull() ?: 0)
                mapOf("id" to f.id, "code" to f.code, "coverPath" to f.coverPath, "name" to f.name, "enName" to f.enName,
                    "isCollect" to collected(user, f), "tags" to f.tags, "isTrySee" to f.isTrySee,
                    "filmEpisodes" to f.episodes.indices.map { i ->
                        val id = f.id * 100 + i + 1
                        val open = f.episodes[i].unlockCoins == 0 || id in user.unlocked
                        mapOf("code" to "${f.code}-${i + 1}", "filmId" to "${f.id}", "id" to id, "name" to "EP ${i + 1}",
                            "unlockCoins" to f.episodes[i].unlockCoins, "userUnlock" to if (open) 1 else 0, "sort" to i + 1,
                            "coverPath" to f.coverPath, "playUrl" to "", "playProgress" to 0)
                    },
                    "filmUserRegist" to user.history[f.id]?.let { mapOf("currentFilmEpisodeId" to it, "id" to "${user.id}-${f.id}") })
            }
            "playlet/film/check-episode" -> episode(long("filmId"), long("filmEpisodeId")).let { true }
            "playlet/film/start" -> start(user, film(long("filmId")), long("filmEpisodeId"))
            "playlet/film/collect" -> {
                val f = film(long("filmId"))
                user.collected.remove(f.id)
                if (body.get("isCollect")?.asInt == 1) user.collected.add(0, f.id)
                true
            }
            "playlet/film/collect-list" -> page(user.collected.map(::film), query("page"), query("size")).map { more(user, it) }
            "playlet/film/history" ->
                page(user.history.keys.reversed().map(::film), query("page"), query("size")).map { more(user, it) }
            "system/front/recharge-config" -> {
                val type = query("rechargeActivityType")?.toInt()
                val status = query("recommendStatus")?.toInt()
                mapOf("userGold" to user.gold, "rechargeConfigs" to seed.products.filter {
                    (type == null || it.rechargeActivityType == type) && it.recommendStatus == status &&
                        (it.rechargeActivityType != 2 || user.rechargeCount == 0)
                })
            }
            "system/front/pre-order" -> {
                val product = seed.products.find { it.id == body.get("rechargeConfigId")?.asInt }
                    ?: throw Fail(404, "Product not found")
                "O${seed.startTime / 1000 + orders.size + 1}".also { orders[it] = Order(user, product) }
            }
            "system/front/recharge" -> {
                val order = orders[str("orderCode")]?.takeIf { it.user == user } ?: throw Fail(404, "Order not found")
                if (order.product.id != body.get("rechargeConfigId")?.asInt) throw Fail(400, "Order does not match the product")
                if (!order.paid) {
                    order.paid = true
                    val gold = order.product.basicGold + order.product.giveGold
                    user.gold += gold
                    user.rechargeCount++
                    user.rechargeRecords.add(0, mapOf("paymentType" to 1, "convertGold" to gold, "createTime" to now(),
                        "id" to user.rechargeRecords.size + 1, "orderCode" to str("orderCode"), "paymentPrice" to
                            "${order.product.paymentPrice}", "paymentUnit" to order.product.paymentUnit,
                        "rechargeType" to order.product.rechargeActivityType))
                }
                true
            }
            "system/front/recharge-record" -> page(user.rechargeRecords, query("page"), 20)
            "playlet/user/coin-record" -> page(user.coinRecords, query("page"), 20)
            else -> throw Fail(404, "Unknown path $path")
        }
    }

    /** Plays a free or unlocked episode; a priced one is unlocked with coins when the balance covers it. */
    private fun start(user: User, f: Film, episodeId: Long): Map<String, Any?> {
        val e = episode(f.id, episodeId)
        val sort = (episodeId - f.id * 100).toInt()
        if (e.unlockCoins > 0 && episodeId !in user.unlocked) {
            if (user.gold < e.unlockCoins) throw Fail(101001, "Not enough coins", item(f, sort, f.isTrySee == 1))
            user.gold -= e.unlockCoins
            user.unlocked.add(episodeId)
            user.coinRecords.add(0, mapOf("businessType" to 1, "content" to "Unlock ${f.name} EP $sort",
                "contentEn" to "Unlock ${f.name} EP $sort", "createTime" to now(), "gold" to e.unlockCoins,
                "id" to user.coinRecords.size + 1, "orderCode" to "U$episodeId-${user.id}"))
        }
        user.history.remove(f.id)
        user.history[f.id] = episodeId
        return item(f, sort, true)
    }

    private fun item(f: Film, sort: Int, withMedia: Boolean): Map<String, Any?> {
        val id = f.id * 100 + sort
        val path = "media/${f.id}/$id.m3u8"
        return mapOf("attachmentId" to id, "code" to "${f.code}-$sort", "filmId" to f.id, "id" to id, "name" to "EP $sort",
            "unlockCoins" to f.episodes[sort - 1].unlockCoins, "attachment" to if (!withMedia) null else mapOf("id" to id,
                "m3u8Path" to encrypt(path), "name" to "EP $sort", "path" to path, "size" to 0,
                "videoTime" to f.episodes[sort - 1].videoTime))
    }

    private fun newUser(type: Int, name: String, area: String): User =
        (++userCount).let { User(it, type, name, "token-$it", area) }.also { users[it.token] = it }

    private fun code(user: User) = "${10000000 + user.id}"
    private fun now() = (clock + 1000).also { clock = it }
    private fun film(id: Long) = seed.films.find { it.id == id } ?: throw Fail(404, "Film not found")
    private fun episode(filmId: Long, episodeId: Long) =
        film(filmId).episodes.getOrNull((episodeId - filmId * 100 - 1).toInt()) ?: throw Fail(404, "Episode not found")
    private fun collected(user: User, f: Film) = if (f.id in user.collected) 1 else 0
    private fun sortWatched(user: User, f: Film) = user.history[f.id]?.let { (it - f.id * 100).toInt() } ?: 0
    private fun <T> page(list: List<T>, page: String?, size: Any?): List<T> {
        val n = size.toString().toIntOrNull() ?: 20
        return list.drop(((page?.toIntOrNull() ?: 1) - 1) * n).take(n)
    }

    private fun section(s: Section, films: List<Film>) = mapOf("id" to s.id, "name" to s.name, "enName" to s.enName,
        "layout" to s.layout, "type" to s.type, "films" to films.filter { it.status == 0 }.map {
            mapOf("id" to it.id, "code" to it.code, "coverPath" to it.coverPath, "enName" to it.enName, "name" to it.name,
                "tags" to it.tags, "introduce" to it.introduce)
        })

    private fun more(user: User, f: Film) = mapOf("code" to f.code, "coverPath" to f.coverPath, "name" to f.name,
        "enName" to f.enName, "id" to f.id, "tags" to f.tags, "status" to f.status, "currentSort" to sortWatched(user, f),
        "episodeCount" to f.episodes.size)

    private fun encrypt(path: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AESUtils.key.toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(path.toByteArray()))
    }

    /** A solid placeholder whose colour follows from the path. */
    private fun png(path: String): MockResponse {
        val image = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 90, 120, IntArray(90 * 120) { 0x404040 + (path.hashCode() and 0x7F7F7F) }, 0, 90)
        val out = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }

    /** media/<film>/<episode>.m3u8: 10-second segments whose durations add up to the episode's length. */
    private fun playlist(path: String): MockResponse {
        val (filmId, episodeId) = path.removeSuffix(".m3u8").split("/").drop(1).map { it.toLongOrNull() ?: 0 } + listOf(0L, 0L)
        val seconds = try { episode(filmId, episodeId).videoTime } catch (e: Fail) { return MockResponse().setResponseCode(404) }
        val text = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n")
        for (start in 0 until seconds step 10) text.append("#EXTINF:${minOf(10, seconds - start)}.0,\n$episodeId-${start / 10}.ts\n")
        return MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(text.append("#EXT-X-ENDLIST\n").toString())
    }
}
