// Stand-in for the app's servers: the state they keep (users, homes, rooms, sign-ins, uploads), in memory,
// seeded from the data file; see Backend.kt.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Store(seed: JsonObject) {
    class User(val json: JsonObject) {
        val name: String = json["username"].asString
        val homes: Set<Int> = json.arr("homes")?.map { it.asInt }.orEmpty().toSet()
        val mobileDevices: JsonArray = json.arr("mobileDevices") ?: JsonArray()
    }

    class Room(json: JsonObject) {
        val info: JsonObject = json.without("capabilities", "state")
        val id: Int = info["id"].asInt
        val capabilities: JsonElement? = json["capabilities"]
        private val base: JsonObject = json.obj("state") ?: JsonObject()
        private var overlay: JsonObject? = base.obj("overlay")
        private var expiry: Long? = null

        /** The overlay in force; a timer overlay ends when its time is up. */
        fun overlay(): JsonObject? {
            val left = expiry?.let { (it - System.currentTimeMillis()) / 1000 }
            if (left != null && left <= 0) removeOverlay()
            return overlay?.deepCopy()?.apply { left?.let { getAsJsonObject("termination").addProperty("remainingTimeInSeconds", it) } }
        }

        fun state(): JsonObject = base.deepCopy().apply {
            val o = overlay()
            add("overlay", o)
            o?.let { add("setting", it["setting"]) }
        }

        fun setOverlay(body: JsonObject): JsonObject {
            val setting = body["setting"]?.takeIf { it.isJsonObject }?.asJsonObject ?: throw HttpError(400, "missing setting")
            val termination = body["termination"]?.takeIf { it.isJsonObject }?.asJsonObject ?: throw HttpError(400, "missing termination")
            if (body["type"]?.isJsonPrimitive != true) throw HttpError(400, "missing type")
            if (setting["power"]?.isJsonPrimitive != true) throw HttpError(400, "missing setting.power")
            if (setting["type"]?.asString != info["type"]?.asString) throw HttpError(400, "setting.type is not the room's type")
            val seconds = termination["durationInSeconds"]?.takeIf { it.isJsonPrimitive }?.asInt
            if (seconds != null && seconds <= 0) throw HttpError(400, "durationInSeconds must be positive")
            expiry = seconds?.let { System.currentTimeMillis() + it * 1000L }
            expiry?.let { gson.toJsonTree(Date(it)) }?.let { termination.add("expiry", it); termination.add("projectedExpiry", it) }
            overlay = body.deepCopy()
            return overlay()!!
        }

        fun removeOverlay() {
            overlay = null
            expiry = null
        }
    }

    inner class Home(json: JsonObject) {
        val info: JsonObject = json.without("state", "rooms", "devices", "installations", "skills", "subscriptionDetails")
        val state: JsonObject = json.obj("state") ?: JsonObject()
        val rooms: List<Room> = json.arr("rooms")?.map { Room(it.asJsonObject) }.orEmpty()
        val devices: JsonArray = json.arr("devices") ?: JsonArray()
        val installations: JsonArray = json.arr("installations") ?: JsonArray()
        val skills: JsonObject = json.obj("skills") ?: JsonObject()
        private val details: JsonObject = json.obj("subscriptionDetails") ?: JsonObject()
        val purchases = ArrayList<JsonObject>()

        fun addInstallation(body: JsonObject): JsonObject = body.deepCopy().apply {
            addProperty("id", (installations.maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0) + 1)
            if (!has("revision")) addProperty("revision", 1)
            installations.add(this)
        }

        /** A purchase is kept as sent; with no store to check its token against, it activates no skill. */
        fun purchase(body: JsonObject) {
            for (f in listOf("productId", "purchaseToken")) if (body[f]?.isJsonPrimitive != true) throw HttpError(400, "missing $f")
            purchases += body
        }

        fun subscriptionDetails() = JsonObject().apply {
            for (skill in listOf("AUTO_ASSIST", "BALANCE_AC", "BALANCE_HP")) add(skill, details[skill] ?: JsonObject().apply {
                addProperty("freeTrialAvailable", false)
                add("offers", JsonArray())
            })
        }
    }

    private class Code(val user: User, val clientId: String, val redirectUri: String, val challenge: String, val method: String)

    val users: List<User> = seed.arr("users")?.map { User(it.asJsonObject) }.orEmpty()
    val acManufacturers: JsonArray = seed.arr("acManufacturers") ?: JsonArray()
    val homes: Map<Int, Home> = seed.arr("homes")?.map { Home(it.asJsonObject) }.orEmpty().associateBy { it.info["id"].asInt }
    private val codes = HashMap<String, Code>()
    private val access = HashMap<String, Pair<User, Long>>()
    private val refresh = HashMap<String, User>()
    private val geofencing = HashMap<String, User>()
    val alexaLinks = HashSet<Pair<String, String>>()
    val fixes = HashMap<Int, MutableList<JsonObject>>()
    val pushRegistrations = HashMap<Int, String>()
    val events = ArrayList<JsonObject>()
    val uploads = HashMap<String, ByteArray>()

    /** The user an access token or geofencing token belongs to, while it is valid. */
    fun userOf(token: String?): User? = token?.let { t ->
        access[t]?.takeIf { it.second > System.currentTimeMillis() }?.first ?: geofencing[t]
    }

    fun me(user: User) = JsonObject().apply {
        for (f in listOf("email", "name", "username", "locale")) add(f, user.json[f])
        add("mobileDevices", user.mobileDevices)
        add("homes", JsonArray().apply {
            user.homes.mapNotNull { homes[it] }.forEach { h -> add(h.info.pick("id", "name")) }
        })
    }

    fun home(r: Request): Home {
        val id = r.int("home")
        return homes[id]?.takeIf { id in userOf(r.bearer)!!.homes } ?: throw HttpError(404, "no home $id")
    }

    fun room(r: Request): Room = r.int("room").let { id -> home(r).rooms.find { it.id == id } ?: throw HttpError(404, "no room $id") }

    fun mobileDevice(r: Request): JsonObject {
        home(r)
        val id = r.int("device")
        return userOf(r.bearer)!!.mobileDevices.map { it.asJsonObject }.find { it["id"].asInt == id }
            ?: throw HttpError(404, "no mobile device $id")
    }

    fun installation(r: Request): JsonObject = r.int("installation").let { id ->
        home(r).installations.map { it.asJsonObject }.find { it["id"].asInt == id } ?: throw HttpError(404, "no installation $id")
    }

    fun geofencingToken(r: Request): String {
        mobileDevice(r)
        return newToken().also { geofencing[it] = userOf(r.bearer)!! }
    }

    // Sign-in server

    fun loginPage(params: Map<String, String>, error: String?, status: Int = 200): Reply {
        // This stub keeps no registered clients, so it accepts any client_id and redirect_uri. A
        // standard OAuth authorization server checks both against the client's registration.
        if (params["client_id"].isNullOrEmpty() || params["redirect_uri"].isNullOrEmpty()) throw HttpError(400, "missing client_id or redirect_uri")
        // This stub answers a bad response_type or a missing code_challenge with a plain 400. A
        // standard OAuth authorization server, once the redirect URI is known to be valid, sends
        // such errors back to that URI as error=unsupported_response_type or
        // error=invalid_request.
        if (params["response_type"] != "code" || params["code_challenge"].isNullOrEmpty()) throw HttpError(400, "response_type code with a code_challenge only")
        val hidden = params.filterKeys { it != "username" && it != "password" }.entries.joinToString("") { (k, v) ->
            "<input type=\"hidden\" name=\"${k.html()}\" value=\"${v.html()}\">"
        }
        return Reply.page("<form method=\"post\">${error?.let { "<p>${it.html()}</p>" } ?: ""}$hidden" +
            "<input name=\"username\"><input name=\"password\" type=\"password\"><button>Sign in</button></form>", status)
    }

    /** The login form's result: for a seeded user, back to the redirect URI with a code and the state. */
    fun login(form: Map<String, String>): Reply {
        val user = users.find { it.name == form["username"] && it.json["password"]?.asString == form["password"] }
            ?: return loginPage(form, "Wrong username or password", 401)
        loginPage(form, null)
        val code = newToken()
        // A code stays in the map until it is redeemed and carries no issue time, so in this stub
        // it never expires. A standard OAuth server lets an authorization code lapse shortly after
        // issuing it.
        codes[code] = Code(user, form.getValue("client_id"), form.getValue("redirect_uri"), form.getValue("code_challenge"),
            form["code_challenge_method"] ?: "plain")
        val uri = form.getValue("redirect_uri")
        return Reply.redirect(uri + (if ('?' in uri) "&" else "?") + "code=${encode(code)}" +
            (form["state"]?.let { "&state=${encode(it)}" } ?: ""))
    }

    /** Takes an authorization code once, when client, redirect URI and PKCE verifier fit it. */
    private fun redeem(code: String, clientId: String?, redirectUri: String, verifier: String): User {
        // A code presented a second time fails here only as unknown. A standard OAuth server that
        // sees a reused code should also revoke the tokens already issued from it, which this stub
        // does not track.
        val c = codes.remove(code) ?: throw HttpError(400, "invalid_grant: unknown or used code")
        val proof = if (c.method == "S256") Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) else verifier
        if ((clientId != null && clientId != c.clientId) || redirectUri != c.redirectUri || proof != c.challenge) {
            throw HttpError(400, "invalid_grant: client, redirect_uri or code_verifier does not fit the code")
        }
        return c.user
    }

    fun token(r: Request): JsonObject {
        val user = when (r.field("grant_type")) {
            "authorization_code" -> redeem(r.field("code"), r.field("client_id"), r.field("redirect_uri"), r.field("code_verifier"))
            "refresh_token" -> refresh[r.field("refresh_token")] ?: throw HttpError(400, "invalid_grant: unknown refresh token")
            else -> throw HttpError(400, "unsupported_grant_type")
        }
        val refreshToken = r.form["refresh_token"]?.takeIf { refresh[it] === user } ?: newToken().also { refresh[it] = user }
        val expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000
        val accessToken = accessJwt(user, expiresAt).also { access[it] = user to expiresAt }
        return JsonObject().apply {
            addProperty("access_token", accessToken)
            addProperty("expires_in", TOKEN_SECONDS)
            addProperty("refresh_token", refreshToken)
            addProperty("token_type", "bearer")
        }
    }

    fun logout(body: JsonObject) {
        val token = body["refresh_token"]?.takeIf { it.isJsonPrimitive }?.asString ?: throw HttpError(400, "missing refresh_token")
        // As token revocation does (RFC 7009), an unknown or already revoked token is no error.
        refresh.remove(token)
    }

    // Alexa linking: the app's own authorization code is taken here as the token endpoint takes it

    fun alexa(r: Request, env: String) = (userOf(r.bearer)!!.name to env) in alexaLinks

    fun linkAlexa(r: Request, env: String) {
        r.field("code")
        val user = redeem(r.field("heimdallCode"), null, r.field("heimdallRedirectUri"), r.field("heimdallVerifier"))
        if (user !== userOf(r.bearer)) throw HttpError(400, "the code belongs to another user")
        alexaLinks += user.name to env
    }

    private val random = SecureRandom()

    private val signingKey = ByteArray(32).also { random.nextBytes(it) }

    /** An access token as the sign-in server issues it: a JWT (HS256) naming the user's e-mail and homes. */
    private fun accessJwt(user: User, expiresAt: Long): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val claims = JsonObject().apply {
            addProperty("sub", user.name)
            addProperty("email", user.name)
            add("tado_homes", JsonArray().apply { user.homes.forEach { add(JsonObject().apply { addProperty("id", it) }) } })
            addProperty("iat", System.currentTimeMillis() / 1000)
            addProperty("exp", expiresAt / 1000)
            addProperty("jti", newToken())
        }
        val unsigned = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.toByteArray()))
    }

    private fun newToken() = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also { random.nextBytes(it) })

    companion object {
        const val TOKEN_SECONDS = 600L
    }
}

private fun JsonObject.obj(key: String) = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

private fun JsonObject.arr(key: String) = get(key)?.takeIf { it.isJsonArray }?.asJsonArray

private fun JsonObject.without(vararg keys: String) = deepCopy().apply { keys.forEach { remove(it) } }

private fun JsonObject.pick(vararg keys: String) = JsonObject().also { o -> keys.forEach { k -> get(k)?.let { o.add(k, it) } } }

private fun String.html() = replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
