// The shared part of the stand-in servers of stubs/ (not the services' code): a plain JDK
// HttpServer on 127.0.0.1 only, which hands every request to the stand-in's handle.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import java.net.InetAddress
import java.net.InetSocketAddress

abstract class LoopbackServer {
    @Volatile private var server: HttpServer? = null

    /** Starts on 127.0.0.1:[port] (0 = a free port) and returns the bound port. */
    @Synchronized
    fun start(port: Int = 0): Int {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return s.address.port
    }

    /** Stops at once and releases the port. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    protected abstract fun handle(ex: HttpExchange)
}

/** Sends [body] as the JSON reply with [status]. */
internal fun reply(ex: HttpExchange, status: Int, body: JsonElement) {
    val bytes = body.toString().toByteArray(Charsets.UTF_8)
    ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
    ex.sendResponseHeaders(status, bytes.size.toLong())
    ex.responseBody.use { it.write(bytes) }
}
