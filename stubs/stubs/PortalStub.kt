// Stand-in for the TV portal (https://portal.example:443/portal.php: handshake, account info,
// genres and channels, series pages and details, movie and series search, link creation for
// channels, movies and episodes, and the stream) used by tests and the README start command; keeps
// state in memory.
// It serves the catalogue read from a data file (stubs/portal-catalogue.json) at construction.
// Runs on LoopbackServer (127.0.0.1 only); every reply is computed from the request, the catalogue
// and the state.
package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PortalStub(catalogue: File) : LoopbackServer() {
    private val root: JsonObject = Json.parseToJsonElement(catalogue.readText(Charsets.UTF_8)) as? JsonObject
        ?: error("catalogue $catalogue: not a JSON object")
    private val path: JsonElement = root["path"] ?: error("catalogue: \"path\" is missing")
    private val pageSize: Int = root["pageSize"]?.jsonPrimitive?.int ?: error("catalogue: \"pageSize\" is missing")
    private val accounts = objects("accounts")
    private val genres = objects("genres")
    private val channels = objects("channels")
    private val seriesCategories = objects("seriesCategories")
    private val series = objects("series")
    private val movies = objects("movies")

    /** Last channel id played per mac (type=itv&action=set_played). */
    private val lastPlayed = ConcurrentHashMap<String, String>()

    /** The channel id last played by [mac], or null. */
    fun lastPlayed(mac: String): String? = lastPlayed[mac]

    private fun objects(key: String): List<JsonObject> =
        (root[key] as? JsonArray ?: error("catalogue: \"$key\" must be an array"))
            .map { it as? JsonObject ?: error("catalogue: \"$key\" must hold objects") }

    override fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path != "/portal.php" && path != "/play/live.php" && path != "/play/movie.php" -> reply(ex, 404, failure("unknown path $path"))
                ex.requestMethod != "GET" -> reply(ex, 405, failure("use GET for $path"))
                // Requests to /play/live.php and /play/movie.php get the same reply, and the query
                // is never read. The mac, stream id, series, episode and play_token that the
                // create_link branches write into the URL therefore change nothing, and every
                // request receives the same single 188-byte packet. A real stream would instead
                // carry the content of the channel or movie that was asked for.
                path != "/portal.php" -> stream(ex)
                else -> {
                    val query = parseQuery(ex.requestURI.rawQuery)
                    if (query == null) reply(ex, 400, failure("malformed query"))
                    else portal(ex, query)
                }
            }
        } catch (e: Exception) {
            runCatching { reply(ex, 500, failure(e.toString())) }
        } finally {
            ex.close()
        }
    }

    private fun portal(ex: HttpExchange, q: Map<String, String>) {
        val mac = q["mac"]
        val account = accounts.firstOrNull { it.text("mac") == mac }
        if (mac == null || account == null) {
            reply(ex, 403, failure("unknown mac"))
            return
        }
        val js: JsonElement = when ("${q["type"]}/${q["action"]}") {
            "stb/handshake" -> buildJsonObject {
                put("token", randomToken())
                put("path", path)
            }
            "account_info/get_main_info" -> {
                reply(ex, 200, buildJsonObject {
                    put("account", buildJsonObject {
                        put("mac", mac)
                        put("expDate", account["expDate"] ?: JsonNull)
                    })
                })
                return
            }
            "itv/get_genres" -> JsonArray(genres.map { pick(it, "id" to "id", "title" to "title") })
            "itv/get_all_channels" -> buildJsonObject {
                put("data", JsonArray(channels.map {
                    pick(it, "id" to "id", "name" to "name", "cmd" to "cmd", "tv_genre_id" to "genre")
                }))
            }
            "series/get_categories" -> JsonArray(seriesCategories.map { pick(it, "id" to "id", "title" to "title") })
            "series/get_ordered_list" -> {
                val search = q["search"]
                val category = q["category"]
                val selected = when {
                    search != null -> series.filter { it.text("name").orEmpty().contains(search, ignoreCase = true) }
                    category != null -> series.filter { it.text("category") == category }
                    else -> {
                        reply(ex, 400, failure("category or search is required"))
                        return
                    }
                }
                val sorted = when (q["sortby"]) {
                    null, "" -> selected
                    "added" -> selected.sortedByDescending { it.text("added").orEmpty() }
                    else -> {
                        reply(ex, 400, failure("unknown sortby ${q["sortby"]}"))
                        return
                    }
                }
                page(sorted, q) { pick(it, "id" to "id", "name" to "name", "cover" to "cover", "categoryId" to "category") }
            }
            "series/get_series_info" -> {
                val id = q["movie_id"]
                val one = series.firstOrNull { it.text("id") == id }
                if (one == null) {
                    reply(ex, 404, failure("unknown series"))
                    return
                }
                val seasons = (one["seasons"] as? JsonArray).orEmpty().map { it as JsonObject }
                buildJsonObject {
                    put("seasons", JsonArray(seasons.map { season ->
                        buildJsonObject {
                            put("id", "$id:${season.text("number")}")
                            put("episodes", season["episodes"] ?: JsonArray(emptyList()))
                            put("description", season["description"] ?: JsonNull)
                        }
                    }))
                }
            }
            "vod/get_ordered_list" -> {
                val search = q["search"]
                if (search == null) {
                    reply(ex, 400, failure("search is required"))
                    return
                }
                val selected = movies.filter { it.text("name").orEmpty().contains(search, ignoreCase = true) }
                page(selected, q) { pick(it, "id" to "id", "name" to "name", "cmd" to "cmd") }
            }
            "itv/create_link", "itv/set_played" -> {
                val channel = channels.firstOrNull { q["cmd"] != null && it.text("cmd") == q["cmd"] }
                if (channel == null) {
                    reply(ex, 404, failure("unknown channel"))
                    return
                }
                val channelId = channel.text("id").orEmpty()
                if (q["action"] == "set_played") {
                    lastPlayed[mac] = channelId
                    JsonPrimitive(true)
                } else {
                    val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${ex.localAddress.port}"
                    buildJsonObject {
                        put("cmd", "ffmpeg http://$host/play/live.php?mac=$mac&stream=$channelId&play_token=${randomToken()}")
                    }
                }
            }
            "vod/create_link" -> {
                // A movie's cmd, or an episode's: http://localhost/series/<series id>/<episode number>
                val cmd = q["cmd"].orEmpty()
                val movie = movies.firstOrNull { it.text("cmd") == cmd }
                val episode = Regex("http://localhost/series/([^/]+)/(\\d+)").matchEntire(cmd)?.destructured?.let { (id, number) ->
                    val one = series.firstOrNull { it.text("id") == id }
                    val seasons = (one?.get("seasons") as? JsonArray).orEmpty().map { it as JsonObject }
                    "series=$id&episode=$number".takeIf { seasons.any { season -> (season["episodes"] as? JsonArray).orEmpty().any { it.jsonPrimitive.content == number } } }
                }
                val stream = movie?.let { "stream=${it.text("id")}" } ?: episode
                if (stream == null) {
                    reply(ex, 404, failure("unknown movie or episode"))
                    return
                }
                val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${ex.localAddress.port}"
                buildJsonObject { put("cmd", "ffmpeg http://$host/play/movie.php?mac=$mac&$stream&play_token=${randomToken()}") }
            }
            else -> {
                reply(ex, 404, failure("unknown type/action ${q["type"]}/${q["action"]}"))
                return
            }
        }
        reply(ex, 200, buildJsonObject { put("js", js) })
    }

    /** Page p (1-based, default 1) of [selected], pageSize items a page. */
    private fun page(selected: List<JsonObject>, q: Map<String, String>, item: (JsonObject) -> JsonObject): JsonObject {
        val p = (q["p"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val from = ((p - 1).toLong() * pageSize).coerceAtMost(selected.size.toLong()).toInt()
        return buildJsonObject {
            put("total_items", selected.size)
            put("max_page_items", pageSize)
            put("items", JsonArray(selected.drop(from).take(pageSize).map(item)))
        }
    }

    /** A stand-in stream: one MPEG-TS null packet (sync byte 0x47, PID 0x1FFF). */
    private fun stream(ex: HttpExchange) {
        val bytes = ByteArray(188) { 0xFF.toByte() }
        bytes[0] = 0x47; bytes[1] = 0x1F; bytes[2] = 0xFF.toByte(); bytes[3] = 0x10
        ex.responseHeaders.set("Content-Type", "video/mp2t")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/** A new object with the catalogue object's values under new names (reply key to catalogue key). */
private fun pick(from: JsonObject, vararg keys: Pair<String, String>) = JsonObject(
    keys.associate { (replyKey, catalogueKey) -> replyKey to (from[catalogueKey] ?: JsonNull) }
)

private fun randomToken() = UUID.randomUUID().toString().replace("-", "").uppercase()

private fun parseQuery(raw: String?): Map<String, String>? = try {
    val map = LinkedHashMap<String, String>()
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.forEach { pair ->
        val eq = pair.indexOf('=')
        val key = URLDecoder.decode(if (eq < 0) pair else pair.substring(0, eq), Charsets.UTF_8)
        val value = URLDecoder.decode(if (eq < 0) "" else pair.substring(eq + 1), Charsets.UTF_8)
        map.putIfAbsent(key, value)
    }
    map
} catch (e: IllegalArgumentException) {
    null
}

private fun failure(message: String) = buildJsonObject {
    put("js", JsonNull)
    put("error", message)
}
