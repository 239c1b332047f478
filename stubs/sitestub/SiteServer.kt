/*
 * Stand-in for the site's server (https://videos.example): a small HTTP server on 127.0.0.1 that
 * serves the files of a data folder by path (the catalogue at /api/app-videos.php, its media under
 * /media/). "{{BASE}}" in the catalogue becomes the server's own address. Media are sent in throttled
 * chunks so that a larger file takes seconds; GET, HEAD and "Range: bytes=N-" (resume) are served.
 */
package sitestub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SiteServer(private val dataDir: File, private var port: Int = 0) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Valid once started; the port stays the same across stop() and start(). */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start() {
        executor = Executors.newCachedThreadPool()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> exchange.use { serve(it) } }
            setExecutor(executor)
            start()
            this@SiteServer.port = address.port
        }
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val file = File(dataDir, exchange.requestURI.path)
        if (!file.isFile) return exchange.sendResponseHeaders(404, -1)
        val ext = file.extension
        val bytes =
            if (ext == "php") file.readText().replace("{{BASE}}", baseUrl).toByteArray() else file.readBytes()
        val range = Regex("bytes=(\\d+)-").find(exchange.requestHeaders.getFirst("Range") ?: "")
        val from = range?.groupValues?.get(1)?.toInt()?.coerceAtMost(bytes.size) ?: 0
        exchange.responseHeaders.add("Content-Type", CONTENT_TYPES[ext] ?: "application/octet-stream")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        val status = if (range != null) 206 else 200
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.add("Content-Length", "${bytes.size - from}")
            return exchange.sendResponseHeaders(status, -1)
        }
        exchange.sendResponseHeaders(status, (bytes.size - from).toLong().takeIf { it > 0 } ?: -1)
        for (offset in from until bytes.size step CHUNK) {
            if (offset > from) Thread.sleep(CHUNK_DELAY_MS)
            exchange.responseBody.write(bytes, offset, minOf(CHUNK, bytes.size - offset))
            exchange.responseBody.flush()
        }
    }

    companion object {
        /** Bodies go out in chunks of this size with this pause between them (about 160 KB/s). */
        const val CHUNK = 32 * 1024
        const val CHUNK_DELAY_MS = 200L
        private val CONTENT_TYPES =
            mapOf("php" to "application/json; charset=utf-8", "mp4" to "video/mp4", "jpg" to "image/jpeg")

        /** Runs the server alone: args are the data folder (default stubs/site-data) and the port. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SiteServer(File(args.getOrElse(0) { "stubs/site-data" }), args.getOrNull(1)?.toInt() ?: 0)
            server.start()
            println(server.baseUrl)
        }
    }
}
