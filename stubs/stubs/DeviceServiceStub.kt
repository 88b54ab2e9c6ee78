// Stand-in for the device service (https://devices.example: device login and the connections
// kept per device) used by tests and the README start command; keeps state in memory.
// Runs on LoopbackServer (127.0.0.1 only); every reply is computed from the request and the state.
package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class DeviceServiceStub : LoopbackServer() {
    private val macByToken = ConcurrentHashMap<String, String>()
    private val deviceIds = ConcurrentHashMap<String, Int>()
    private val nextDeviceId = AtomicInteger()
    private val connections = ConcurrentHashMap<String, List<JsonObject>>()

    override fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val known = path in setOf(LOGIN, GET, INSERT, REMOVE)
            when {
                !known -> reply(ex, 404, errorBody("unknown path $path"))
                ex.requestMethod != "POST" -> reply(ex, 405, errorBody("use POST for $path"))
                path == LOGIN -> login(ex)
                path == GET -> get(ex)
                path == INSERT -> insert(ex)
                else -> remove(ex)
            }
        } catch (e: Exception) {
            runCatching { reply(ex, 500, errorBody(e.toString())) }
        } finally {
            ex.close()
        }
    }

    private fun login(ex: HttpExchange) {
        val form = parseForm(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        if (form == null) {
            reply(ex, 400, codeMessage(1, "malformed form body"))
            return
        }
        val mac = form["mac"]
        val serial = form["serial"]
        if (mac.isNullOrBlank() || serial.isNullOrBlank()) {
            reply(ex, 400, codeMessage(1, "mac and serial are required"))
            return
        }
        val token = UUID.randomUUID().toString()
        macByToken[token] = mac
        val deviceId = deviceIds.computeIfAbsent("$mac\n$serial") { nextDeviceId.incrementAndGet() }
        reply(ex, 200, buildJsonObject {
            put("code", 0)
            put("data", buildJsonObject {
                put("api_token", token)
                put("censored", false)
                put("device_id", deviceId)
                put("status", true)
            })
            put("message", "ok")
        })
    }

    private fun get(ex: HttpExchange) {
        val auth = ex.requestHeaders.getFirst("Authorization")
        val token = auth?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        val mac = token?.let { macByToken[it] }
        if (mac == null) {
            reply(ex, 401, codeMessage(401, "invalid token"))
            return
        }
        reply(ex, 200, buildJsonObject {
            put("code", 0)
            put("data", JsonArray(connections[mac].orEmpty()))
            put("message", "ok")
        })
    }

    private fun insert(ex: HttpExchange) {
        val profiles = readProfiles(ex) ?: return
        for (p in profiles) {
            connections.compute(macOf(p)) { _, old ->
                val list = old.orEmpty().toMutableList()
                val i = list.indexOfFirst { sameConnection(it, p) }
                if (i >= 0) list[i] = p else list.add(p)
                list
            }
        }
        reply(ex, 200, codeMessage(0, "inserted ${profiles.size}"))
    }

    private fun remove(ex: HttpExchange) {
        val profiles = readProfiles(ex) ?: return
        var removed = 0
        for (p in profiles) {
            connections.computeIfPresent(macOf(p)) { _, old ->
                val kept = old.filterNot { sameConnection(it, p) }
                removed += old.size - kept.size
                kept.ifEmpty { null }
            }
        }
        reply(ex, 200, codeMessage(0, "removed $removed"))
    }

    /** The body as a list of profile objects, each with a string "mac"; on failure replies 400 and gives null. */
    private fun readProfiles(ex: HttpExchange): List<JsonObject>? {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = try {
            Json.parseToJsonElement(text)
        } catch (e: SerializationException) {
            null
        }
        val profiles = (body as? JsonArray)?.map { it as? JsonObject }
        if (profiles == null || profiles.any { it == null || (it["mac"] as? JsonPrimitive)?.isString != true }) {
            reply(ex, 400, codeMessage(1, "body must be a JSON array of objects with a string \"mac\""))
            return null
        }
        return profiles.filterNotNull()
    }

    private fun macOf(p: JsonObject) = (p["mac"] as JsonPrimitive).content

    private fun sameConnection(a: JsonObject, b: JsonObject) = a["mac"] == b["mac"] && a["url"] == b["url"]

    private companion object {
        const val LOGIN = "/api/v1/devices/login"
        const val GET = "/api/v1/connections/get"
        const val INSERT = "/api/v1/connections/insert"
        const val REMOVE = "/api/v1/connections/remove"
    }
}

private fun parseForm(body: String): Map<String, String>? = try {
    body.split('&').filter { it.isNotEmpty() }.associate { pair ->
        val eq = pair.indexOf('=')
        val key = if (eq < 0) pair else pair.substring(0, eq)
        val value = if (eq < 0) "" else pair.substring(eq + 1)
        URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }
} catch (e: IllegalArgumentException) {
    null
}

private fun codeMessage(code: Int, message: String) = buildJsonObject {
    put("code", code)
    put("message", message)
}

private fun errorBody(message: String) = buildJsonObject { put("error", message) }
