// Stand-in for the app's servers, which can't be reached here: the REST backend (me, homes, home state,
// rooms and their overlays, device list, mobile devices and their settings, geofencing token, geolocation
// config/fix, push registration, installations, consent, home area radius, AC manufacturers), the sign-in
// (OAuth2) server, the subscription service, the Alexa linking gateway, the log and image buckets and the
// analytics host. One HTTP server on loopback with its state in memory ([Store]), seeded from a JSON data
// file (stubs/backend/example-data.json).
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors

/** Serves [store] on a free loopback port (or [port]); [url] is the base URL, with its trailing slash. */
class Backend(val store: Store, port: Int = 0) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val router = Router(store)
    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { router.handle(it) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        server.start()
    }

    override fun close() = server.stop(0)

    companion object {
        fun start(data: File, port: Int = 0) = Backend(Store(JsonParser.parseString(data.readText()).asJsonObject), port)
    }
}

class HttpError(val status: Int, message: String) : Exception(message)

/** A request as the routes see it: the path's named parts, the query or form fields, the body. */
class Request(val method: String, val params: Map<String, String>, val query: Map<String, String>, val body: ByteArray,
              val bearer: String?) {
    val form: Map<String, String> by lazy { parseForm(String(body)) + query }
    fun json(): JsonElement = runCatching { JsonParser.parseString(String(body)) }.getOrNull()
        ?.takeUnless { it.isJsonNull } ?: throw HttpError(400, "body is not JSON")
    fun obj(): JsonObject = json().takeIf { it.isJsonObject }?.asJsonObject ?: throw HttpError(400, "body is not a JSON object")
    fun field(name: String): String = form[name]?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "missing $name")
    fun int(name: String): Int = params.getValue(name).toIntOrNull() ?: throw HttpError(404, "no $name ${params[name]}")
}

/** What a route answers: a status, a body (JSON, a page or bytes) and headers. */
class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json",
            val headers: Map<String, String> = emptyMap()) {
    companion object {
        val NO_CONTENT = Reply(204)
        fun json(value: Any?, status: Int = 200) = Reply(status, gson.toJson(value).toByteArray())
        fun page(html: String, status: Int = 200) = Reply(status, html.toByteArray(), "text/html; charset=utf-8")
        fun redirect(location: String) = Reply(302, headers = mapOf("Location" to location))
    }
}

internal val gson = Gson()

internal fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

internal fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

/** Matches method and path against the routes (`{name}` takes one segment) and writes the reply. */
class Router(private val store: Store) {
    private class Route(val method: String, val parts: List<String>, val auth: Boolean, val handle: (Request) -> Reply)

    private val routes = ArrayList<Route>()

    private fun route(method: String, path: String, auth: Boolean = true, handle: (Request) -> Reply) {
        routes += Route(method, path.split('/'), auth, handle)
    }

    fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(store) { answer(exchange) }
        } catch (e: HttpError) {
            Reply.json(mapOf("errors" to listOf(mapOf("code" to "error${e.status}", "title" to e.message))), e.status)
        } catch (e: Exception) {
            System.err.println("backend stand-in: ${exchange.requestMethod} ${exchange.requestURI} failed: $e")
            Reply.json(mapOf("errors" to listOf(mapOf("code" to "error500", "title" to e.toString()))), 500)
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (reply.body.isNotEmpty()) exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
        exchange.close()
    }

    private fun answer(exchange: HttpExchange): Reply {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val method = exchange.requestMethod
        val body = exchange.requestBody.use { it.readBytes() }
        val query = parseForm(exchange.requestURI.rawQuery.orEmpty())
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)
        var pathFound = false
        for (r in routes) {
            if (r.parts.size != segments.size) continue
            val params = HashMap<String, String>()
            val fits = r.parts.indices.all { i ->
                val p = r.parts[i]
                if (p.startsWith('{')) { params[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
            }
            if (!fits) continue
            pathFound = true
            if (r.method != method) continue
            if (r.auth && store.userOf(bearer) == null) throw HttpError(401, "not signed in")
            return r.handle(Request(method, params, query, body, bearer))
        }
        throw HttpError(if (pathFound) 405 else 404, "no ${method} /${segments.joinToString("/")}")
    }

    init {
        // Sign-in server
        for (page in listOf("authorize", "register")) {
            route("GET", "oauth2/$page", auth = false) { store.loginPage(it.query, null) }
            route("POST", "oauth2/$page", auth = false) { store.login(it.form) }
        }
        route("POST", "oauth2/token", auth = false) { Reply.json(store.token(it)) }
        route("POST", "oauth/token", auth = false) { Reply.json(store.token(it)) }
        route("POST", "api/logout", auth = false) { store.logout(it.obj()); Reply.NO_CONTENT }
        route("GET", "oauth2/logout", auth = false) { r ->
            r.query["post_logout_redirect_uri"]?.let { Reply.redirect(it) } ?: Reply.page("<p>Signed out.</p>")
        }
        // REST backend
        val v2 = "api/v2/homes/{home}"
        route("GET", "api/v2/me") { Reply.json(store.me(store.userOf(it.bearer)!!)) }
        route("GET", v2) { Reply.json(store.home(it).info) }
        route("GET", "$v2/state") { Reply.json(store.home(it).state) }
        route("PUT", "$v2/consent") { r ->
            val granted = r.obj()["consentGranted"]?.takeIf { it.isJsonObject } ?: throw HttpError(400, "missing consentGranted")
            store.home(r).info.apply { add("consentGranted", granted); remove("consentRequired") }
            Reply.NO_CONTENT
        }
        route("PUT", "$v2/awayRadiusInMeters") { r ->
            val radius = r.obj()["awayRadiusInMeters"]?.takeIf { it.isJsonPrimitive } ?: throw HttpError(400, "missing awayRadiusInMeters")
            store.home(r).info.add("awayRadiusInMeters", radius)
            Reply.NO_CONTENT
        }
        route("GET", "$v2/deviceList") { Reply.json(mapOf("entries" to store.home(it).devices)) }
        route("GET", "$v2/zones") { Reply.json(store.home(it).rooms.map { r -> r.info }) }
        route("GET", "$v2/zoneStates") { r -> Reply.json(mapOf("zoneStates" to store.home(r).rooms.associate { it.id to it.state() })) }
        route("GET", "$v2/zones/{room}/capabilities") { Reply.json(store.room(it).capabilities) }
        route("GET", "$v2/zones/{room}/state") { Reply.json(store.room(it).state()) }
        route("GET", "$v2/zones/{room}/overlay") { Reply.json(store.room(it).overlay() ?: throw HttpError(404, "no overlay")) }
        route("PUT", "$v2/zones/{room}/overlay") { Reply.json(store.room(it).setOverlay(it.obj())) }
        route("DELETE", "$v2/zones/{room}/overlay") { store.room(it).removeOverlay(); Reply.NO_CONTENT }
        val mobile = "$v2/mobileDevices/{device}"
        route("GET", mobile) { Reply.json(store.mobileDevice(it)) }
        route("GET", "$mobile/settings") { Reply.json(store.mobileDevice(it)["settings"]) }
        route("PUT", "$mobile/settings") { r -> Reply.json(r.obj().also { store.mobileDevice(r).add("settings", it) }) }
        route("POST", "$mobile/token") { Reply.json(mapOf("geofencingAccessToken" to store.geofencingToken(it))) }
        route("GET", "$mobile/geolocationConfig") { r ->
            Reply.json(store.mobileDevice(r)["geolocationConfig"] ?: throw HttpError(404, "no geolocation config"))
        }
        route("PUT", "$mobile/geolocationFix") { r ->
            val device = store.mobileDevice(r)
            store.fixes.getOrPut(device["id"].asInt) { ArrayList() } += r.obj()
            Reply(204, headers = mapOf("config-etag" to Integer.toHexString(device["geolocationConfig"].toString().hashCode())))
        }
        route("PUT", "$mobile/pushNotificationRegistration") { r ->
            val token = r.obj()["token"]?.takeIf { it.isJsonPrimitive } ?: throw HttpError(400, "missing token")
            store.pushRegistrations[store.mobileDevice(r)["id"].asInt] = token.asString
            Reply.NO_CONTENT
        }
        route("DELETE", "$mobile/pushNotificationRegistration") { r ->
            store.pushRegistrations.remove(store.mobileDevice(r)["id"].asInt) ?: throw HttpError(404, "not registered")
            Reply.NO_CONTENT
        }
        route("GET", "$v2/installations") { Reply.json(store.home(it).installations) }
        route("POST", "$v2/installations") { Reply.json(store.home(it).addInstallation(it.obj())) }
        route("GET", "$v2/installations/{installation}") { Reply.json(store.installation(it)) }
        route("PUT", "$v2/installations/{installation}/revision") { r ->
            val revision = r.obj()["revision"]?.takeIf { it.isJsonPrimitive } ?: throw HttpError(400, "missing revision")
            Reply.json(store.installation(r).apply { add("revision", revision) })
        }
        route("GET", "$v2/installations/{installation}/devices") { r ->
            Reply.json(store.installation(r)["devices"] ?: emptyList<Any>())
        }
        route("GET", "api/v1/hvac/acManufacturers") { Reply.json(store.acManufacturers) }
        // Subscription service
        route("GET", "api/homes/{home}/skills") { Reply.json(store.home(it).skills) }
        route("POST", "api/homes/{home}/{type}/googlePlay") { store.home(it).purchase(it.obj()); Reply.NO_CONTENT }
        route("POST", "api/homes/{home}/subscriptions/googlePlay/redeem") { store.home(it).purchase(it.obj()); Reply.NO_CONTENT }
        route("POST", "api/homes/{home}/subscriptions/googlePlay/details") { r ->
            if (!r.json().isJsonArray) throw HttpError(400, "body is not a list")
            Reply.json(store.home(r).subscriptionDetails())
        }
        // Alexa linking gateway
        for (env in listOf("Staging", "Production")) {
            route("GET", "$env/linking-status") { Reply.json(mapOf("linked" to store.alexa(it, env))) }
            route("PUT", "$env/link") { store.linkAlexa(it, env); Reply.NO_CONTENT }
            route("PUT", "$env/unlink") { store.alexaLinks.remove(store.userOf(it.bearer)!!.name to env); Reply.NO_CONTENT }
        }
        route("HEAD", "", auth = false) { Reply(200) }
        // Analytics host
        route("POST", "log/event", auth = false) { store.events += it.obj(); Reply.NO_CONTENT }
        // Log and image buckets: any other path is an object key, written by PUT and read by GET
        for (depth in 1..5) {
            val key = (1..depth).joinToString("/") { "{k$it}" }
            route("PUT", key, auth = false) { r ->
                if (r.params["k1"] == "api") throw HttpError(404, "no such endpoint")
                if (r.body.isEmpty()) throw HttpError(400, "empty upload")
                store.uploads[(1..depth).joinToString("/") { r.params.getValue("k$it") }] = r.body
                Reply(200)
            }
            route("GET", key, auth = false) { r ->
                Reply(200, store.uploads[(1..depth).joinToString("/") { r.params.getValue("k$it") }]
                    ?: throw HttpError(404, "no such object"), "application/octet-stream")
            }
        }
    }
}
