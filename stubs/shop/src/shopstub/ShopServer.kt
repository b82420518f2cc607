// Stand-in for the shop's backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
// the app's Magento-style REST routes ({lang}/V1/..., {lang}/V2/... under /rest/) from the in-memory
// Store. Tests start it in-process with ShopServer.start(); main() runs it alone.
package shopstub

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

/** One request as the handlers see it. [token] is the Authorization value without "bearer" and quotes. */
class Call(
    val method: String, val params: Map<String, String>, val query: Map<String, String>,
    val body: JsonObject, val lang: String, auth: String?, val origin: String
) {
    val ar = lang.lowercase().contains("ar")
    val token = (auth ?: "").trim().trim('"').replace(Regex("^(?i)bearer\\s*"), "").trim().trim('"')
    fun p(name: String) = params[name] ?: ""
    fun q(name: String) = query[name]
    fun img(name: String) = "${origin}img/${name.lowercase().replace(Regex("[^a-z0-9-]"), "-")}.png"
}

class Route(val method: String, pattern: String, val handler: (Call) -> Any?) {
    private val parts = pattern.split("/")
    val literals = parts.count { !it.startsWith("{") }
    fun match(method: String, segs: List<String>): Map<String, String>? {
        if (method != this.method || segs.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((i, part) in parts.withIndex()) {
            if (part.startsWith("{")) params[part.trim('{', '}')] = segs[i].trim('"')
            else if (part != segs[i]) return null
        }
        return params
    }
}

/** Reads a body key that the app's models may spell in more than one way, looking into nested objects too. */
fun JsonObject.find(vararg keys: String): JsonElement? {
    for (k in keys) get(k)?.takeIf { !it.isJsonNull }?.let { return it }
    for ((_, v) in entrySet()) if (v.isJsonObject) v.asJsonObject.find(*keys)?.let { return it }
    return null
}
fun JsonObject.text(vararg keys: String): String? = find(*keys)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

class ShopServer private constructor(val store: Store, private val http: HttpServer) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/rest/"
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = Api(store).routes().sortedByDescending { it.literals }
    var log = false

    fun stop() = http.stop(0)

    /** The last one-time code sent to [target] (a mobile number, e-mail or cart id), as printed in the log. */
    fun lastOtp(target: String): String? = synchronized(store) { store.otps.entries.lastOrNull { it.key.endsWith(target) }?.value }

    private fun handle(ex: HttpExchange) {
        var status = 200
        var bytes: ByteArray
        var type = "application/json; charset=utf-8"
        try {
            val path = ex.requestURI.rawPath
            val origin = "http://127.0.0.1:$port/"
            bytes = when {
                path.startsWith("/img/") -> { type = "image/png"; png(path) }
                path == "/FortAPI/paymentApi" || path == "/rest/FortAPI/paymentApi" -> gson.toJson(payfortToken(ex)).toByteArray()
                path.startsWith("/rest/") -> {
                    val segs = path.removePrefix("/rest/").split("/").map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
                    val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                        val (k, v) = (it.split("=", limit = 2) + "")
                        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
                    }
                    val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                    val form = ex.requestHeaders.getFirst("Content-Type")?.takeIf { it.startsWith("multipart/form-data") }
                    val parsed = if (form != null) multipart(text, form) else if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
                    val body = if (parsed.isJsonObject) parsed.asJsonObject else JsonObject().apply { add("value", parsed) }
                    // The newer (B) gateway routes have no {lang} segment; their language comes in accept-language.
                    val gw = segs[0] == "gateway"
                    val rest = if (gw) segs else segs.drop(1)
                    var found: Pair<Route, Map<String, String>>? = null
                    for (r in routes) { val m = r.match(ex.requestMethod, rest); if (m != null) { found = r to m; break } }
                    if (found == null) throw ApiError(404, "Request does not match any route.")
                    val call = Call(ex.requestMethod, found.second, query, body, if (gw) ex.requestHeaders.getFirst("accept-language") ?: "en" else segs[0], ex.requestHeaders.getFirst("Authorization"), origin)
                    gson.toJson(synchronized(store) { found.first.handler(call) }).toByteArray()
                }
                else -> throw ApiError(404, "Request does not match any route.")
            }
        } catch (e: ApiError) {
            status = e.status
            // The gateway's errors come in its envelope, as the app's ErrorResponse reads them.
            val error = if (ex.requestURI.rawPath.startsWith("/rest/gateway/")) mapOf("status" to mapOf("httpStatus" to "$status", "status" to "ERROR",
                "errors" to listOf(mapOf("message" to e.message, "messageAr" to e.message, "code" to status)))) else mapOf("message" to e.message, "code" to e.code).filterValues { it != null }
            bytes = gson.toJson(error).toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            status = if (e is com.google.gson.JsonParseException || e is IllegalStateException || e is NumberFormatException) 400 else 500
            bytes = gson.toJson(mapOf("message" to "Bad request: ${e.message}")).toByteArray()
        }
        if (log) println("[shop stand-in] ${ex.requestMethod} ${ex.requestURI} -> $status")
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * A multipart form (the gateway's returns with photos): each file part as {name, crc} under "files" (the crc tells
     * one upload of a name from another), each other part's JSON under its name.
     */
    private fun multipart(text: String, type: String): JsonObject {
        val o = JsonObject()
        val files = com.google.gson.JsonArray()
        text.split("--" + type.substringAfter("boundary=").trim('"')).forEach { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val content = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (file == null) o.add(name, JsonParser.parseString(content))
            else files.add(JsonObject().apply { addProperty("name", file); addProperty("crc", java.util.zip.CRC32().also { it.update(content.toByteArray()) }.value.toString(16)) })
        }
        o.add("files", files)
        return o
    }

    /** A plain coloured square, so screens have an image to load. */
    private fun png(path: String): ByteArray {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(path.hashCode() and 0x7f7f7f or 0x404040)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Payfort's SDK-token call: hands out a token only; no payment is taken here or anywhere in the stand-in. */
    private fun payfortToken(ex: HttpExchange): Map<String, Any?> {
        val body = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8).ifBlank { "{}" }).asJsonObject
        if (body.text("service_command") != "SDK_TOKEN") throw ApiError(400, "Unsupported service command.")
        return mapOf(
            "service_command" to "SDK_TOKEN", "device_id" to body.text("device_id"), "language" to body.text("language"),
            "merchant_identifier" to body.text("merchant_identifier"), "access_code" to body.text("access_code"),
            "sdk_token" to synchronized(store) { store.token(24) }, "response_code" to "22000", "response_message" to "Success", "status" to "22"
        )
    }

    companion object {
        fun start(port: Int = 0, seedFile: String = "stubs/shop/store.json"): ShopServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val server = ShopServer(Store.load(seedFile), http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

fun main(args: Array<String>) {
    val server = ShopServer.start(args.getOrNull(0)?.toInt() ?: 8787, args.getOrNull(1) ?: "stubs/shop/store.json")
    server.log = true
    println("Shop stand-in listening on ${server.baseUrl}")
}
