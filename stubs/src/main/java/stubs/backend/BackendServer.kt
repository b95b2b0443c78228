// Stand-in for the app's backend API (data/network/Api.kt, under /api/v2/) and the geo-IP lookup (/geoip/).
/*
 * A small in-memory server on the JDK's HttpServer, bound to a loopback port; nothing here reaches
 * the network.
 *
 * It does the work itself: accounts, e-mail codes (kept in an outbox instead of being mailed),
 * access tokens that expire and refresh tokens that renew them, news, guidance, community reports
 * with their images, locations, referral codes and rewards, receipts and device tokens. The geo-IP
 * answer comes from the caller's address, looked up in the shipped table geoip.csv.
 *
 * Tests start it with BackendServer().start() and point the app at it with useAsSettings(). On its
 * own: run the class (main) with an optional port; it loads the shipped seed.json (news, guidance,
 * infrared how-to-use, community reports) and prints each e-mail code it "sends".
 */
package stubs.backend

import com.android.billingclient.api.BillingClient
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer(
    private val accessTokenTtlMillis: Long = 60 * 60 * 1000L,
    private val refreshTokenTtlMillis: Long = 30 * DAY,
) {
    private class ApiException(val status: Int, override val message: String) : Exception(message)

    private enum class Kind { ACCESS, REFRESH, OTP }

    private class Token(val kind: Kind, val subject: String, var expiresAt: Long)

    private class Account(val id: String, val key: String, val email: String?, val provider: String) {
        var trialEndDate: Long? = null
        var isPremium = false
    }

    private class Referral(val id: String, val accountId: String, var deviceId: String?, val code: String) {
        var accepts = 0
    }

    private class Report(
        val id: String, val locationId: String, val dateTime: String, val description: String?,
        val ipAddress: String?, val images: List<String>,
    )

    private class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    private class Reward(val id: String, val badgeType: String, val referralCount: Int, val rewardValue: Int)

    private lateinit var http: HttpServer
    private lateinit var executor: ExecutorService
    private val random = SecureRandom()
    private val lock = Any()

    private val accounts = mutableMapOf<String, Account>()
    private val tokens = mutableMapOf<String, Token>()
    private val codes = mutableMapOf<String, Pair<String, Long>>()
    private val outbox = mutableMapOf<String, MutableList<String>>()
    private val locations = mutableMapOf<String, Pair<String, String>>()
    private val reports = mutableListOf<Report>()
    private val reportReasons = mutableListOf<JsonObject>()
    private val news = mutableListOf<JsonObject>()
    private val guidance = mutableListOf<JsonObject>()
    private val infraredGuidances = mutableListOf<JsonObject>()
    private val referrals = mutableListOf<Referral>()
    private val acceptedByDevice = mutableMapOf<String, String>()
    private val acceptedByAccount = mutableMapOf<String, String>()
    private val claimed = mutableSetOf<Pair<String, String>>()
    private val receipts = mutableListOf<JsonObject>()
    private val deviceTokens = mutableMapOf<String, JsonObject>()
    // Facebook's side of a sign-in: the access tokens it would vouch for, each with its user's id and e-mail.
    private val facebookUsers = mutableMapOf<String, Pair<String, String?>>()
    private val geoIp = loadGeoIpTable()
    private var nextId = 1

    /** Called with (e-mail, code) for each code "sent"; main prints them. */
    var onMail: (String, String) -> Unit = { _, _ -> }

    val port: Int get() = http.address.port
    val apiUrl: String get() = "http://127.0.0.1:$port/api/v2/"
    val geoIpUrl: String get() = "http://127.0.0.1:$port/geoip/"

    fun start(port: Int = 0): BackendServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        executor = Executors.newFixedThreadPool(4)
        http.executor = executor
        http.createContext("/api/v2/") { exchange -> respond(exchange) { api(exchange) } }
        http.createContext("/geoip/") { exchange -> respond(exchange) { geoIpLookup(exchange) } }
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
        // Settings this server took over go back to what they were.
        previousSettings.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        previousSettings.clear()
    }

    private val previousSettings = mutableMapOf<String, String?>()

    /** Points the app's address settings at this server until it stops. */
    fun useAsSettings() {
        mapOf("hiddencamera.api.url" to apiUrl, "hiddencamera.geoip.url" to geoIpUrl).forEach { (key, value) ->
            previousSettings.getOrPut(key) { System.getProperty(key) }
            System.setProperty(key, value)
        }
    }

    /** The reasons a report was flagged for, oldest first. */
    fun reasonsFor(reportId: String): List<String> = synchronized(lock) { reportReasons.filter { it.text("report") == reportId }.mapNotNull { it.text("reason") } }

    /** The codes mailed to this address, oldest first. */
    fun mailedCodes(email: String): List<String> = synchronized(lock) { outbox[email.lowercase()].orEmpty().toList() }

    /** Facebook knows [token] as an access token of its user [userId], whose e-mail is [email]. */
    fun facebookUser(token: String, userId: String, email: String?) = synchronized(lock) { facebookUsers[token] = userId to email }

    /** Ends an access token's life now, as if its time had run out. */
    fun expire(accessToken: String) {
        synchronized(lock) { tokens[accessToken]?.expiresAt = 0 }
    }

    /** Adds content: {"informations": [...], "guidance": [...], "infraredGuidances": [...]}; items lacking an _id get one. */
    fun seed(json: String) = synchronized(lock) {
        val root = Json.parseToJsonElement(json).jsonObject
        listOf("informations" to news, "guidance" to guidance, "infraredGuidances" to infraredGuidances).forEach { (key, list) ->
            root[key]?.jsonArray?.forEach { item ->
                val obj = item.jsonObject
                list += if (obj.containsKey("_id")) obj else JsonObject(obj + ("_id" to JsonPrimitive(newId())))
            }
        }
        root["reports"]?.jsonArray?.forEach { item ->
            val obj = item.jsonObject
            val place = obj.text("city")!! to obj.text("country")!!
            val locationId = locations.entries.firstOrNull { it.value == place }?.key ?: newId().also { locations[it] = place }
            reports += Report(newId(), locationId, obj.text("dateTime")!!, obj.text("description"), obj.text("ipAddress"), emptyList())
        }
    }

    // ---- plumbing

    private fun respond(exchange: HttpExchange, handler: () -> Pair<Int, JsonElement>) {
        val (status, body) = try {
            synchronized(lock) { handler() }
        } catch (e: ApiException) {
            e.status to error(e.status, e.message)
        } catch (e: Exception) {
            400 to error(400, "Bad request: ${e.message}")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(status: Int, message: String) = buildJsonObject {
        put("status", "error")
        put("code", status)
        put("message", message)
        put("error", buildJsonObject {
            put("code", status.toString())
            put("message", message)
        })
    }

    private fun ok(data: JsonElement?, status: Int = 200, page: Int? = null, pages: Int? = null) = status to buildJsonObject {
        put("status", "success")
        put("code", status)
        put("data", data ?: JsonNull)
        if (page != null) put("page", page)
        if (pages != null) put("pages", pages)
    }

    private fun paged(items: List<JsonElement>, page: Int) =
        ok(JsonArray(items.drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE)), page = page,
            pages = (items.size + PAGE_SIZE - 1) / PAGE_SIZE)

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun body(exchange: HttpExchange): JsonObject =
        exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }.let { Json.parseToJsonElement(it).jsonObject }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun newId() = "%024x".format(nextId++)

    private fun randomToken(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun now() = System.currentTimeMillis()

    // ---- tokens and accounts

    private fun issueTokens(account: Account): Pair<String, String> {
        val access = randomToken(24)
        val refresh = randomToken(32)
        tokens[access] = Token(Kind.ACCESS, account.id, now() + accessTokenTtlMillis)
        tokens[refresh] = Token(Kind.REFRESH, account.id, now() + refreshTokenTtlMillis)
        return access to refresh
    }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    // An absent credential is allowed only where [required] is false; a wrong or expired one never is.
    private fun caller(exchange: HttpExchange, required: Boolean = true): Account? {
        val value = bearer(exchange) ?: if (required) throw ApiException(401, "Sign-in required") else return null
        val token = tokens[value]
        if (token == null || token.kind != Kind.ACCESS || token.expiresAt <= now()) {
            throw ApiException(401, "Access token invalid or expired")
        }
        return accounts[token.subject] ?: throw ApiException(401, "Account no longer exists")
    }

    private fun accountFor(key: String, email: String?, provider: String): Account =
        accounts.values.firstOrNull { it.key == key } ?: Account(newId(), key, email, provider).also { accounts[it.id] = it }

    private fun user(account: Account) = buildJsonObject {
        put("_id", account.id)
        put("email", account.email)
        put("provider", account.provider)
        put("isPremium", account.isPremium)
        put("trialEndDate", account.trialEndDate?.let { iso(it) })
    }

    private fun signedIn(account: Account, status: Int = 200): Pair<Int, JsonElement> {
        val (access, refresh) = issueTokens(account)
        return ok(buildJsonObject {
            put("user", user(account))
            put("token", access)
            put("refreshToken", refresh)
        }, status)
    }

    // Moves the trial end by [days], from now when no trial is running.
    private fun extendTrial(account: Account, days: Int): Long {
        val end = maxOf(now(), account.trialEndDate ?: 0) + days * DAY
        account.trialEndDate = end
        return end
    }

    // ---- routes

    private fun api(exchange: HttpExchange): Pair<Int, JsonElement> {
        val path = exchange.requestURI.path.removePrefix("/api/v2/").trim('/').split('/')
        val q = query(exchange)
        val page = q["page"]?.toIntOrNull() ?: 1
        return when (exchange.requestMethod to path[0]) {
            "POST" to "auth" -> auth(exchange, path.getOrNull(1))
            "GET" to "users" -> if (path == listOf("users", "me")) ok(user(caller(exchange)!!)) else notFound()
            "DELETE" to "users" -> if (path == listOf("users", "me", "delete-account")) deleteAccount(exchange) else notFound()
            "GET" to "informations" -> if (path.size == 2) newsDetail(path[1])
                else paged(news.filter { q["type"] == null || it.text("type") == q["type"] }.sortedBy { it.position() }, page)
            "GET" to "guidance" -> ok(JsonArray(guidance.sortedBy { it.position() }), page = 1, pages = 1)
            "GET" to "infraredGuidances" -> ok(JsonArray(infraredGuidances.filter { q["type"] == null || it.text("type") == q["type"] }
                .let { list -> if (q["sort"] == "position") list.sortedBy { it.position() } else list }), page = 1, pages = 1)
            "GET" to "reports" -> if (path.size == 2) ok(report(findReport(path[1]))) else listReports(q["location"], page, q["sort"])
            "POST" to "reports" -> createReport(exchange)
            "POST" to "reportReasons" -> reportReason(body(exchange))
            "GET" to "locations" -> paged(locations.entries.filter { (_, place) ->
                val key = q["key"]?.lowercase()
                key.isNullOrBlank() || place.first.lowercase().contains(key) || place.second.lowercase().contains(key)
            }.map { location(it.key) }, page)
            "POST" to "referrals" -> when {
                path.size == 1 -> inviteCode(exchange, q["device-id"])
                path.size == 3 && path[2] == "accepts" -> acceptCode(exchange, path[1], q["device-id"])
                else -> notFound()
            }
            "GET" to "referrals" -> when {
                path.size == 1 -> ok(referrals.firstOrNull { it.accountId == caller(exchange)!!.id }?.let { referral(it) })
                path.getOrNull(1) == "status" -> referralStatus(exchange)
                else -> notFound()
            }
            "GET" to "userReferrals" -> rewards(caller(exchange)!!)
            "POST" to "userReferrals" -> if (path.getOrNull(2) == "claim") claim(caller(exchange)!!, path[1]) else notFound()
            "POST" to "iaps" -> receipt(exchange, path.getOrNull(1) ?: notFound(), body(exchange))
            "POST" to "device-tokens" -> deviceToken(exchange, body(exchange))
            else -> notFound()
        }
    }

    private fun notFound(): Nothing = throw ApiException(404, "Not found")

    private fun JsonObject.position() = (this["position"] as? JsonPrimitive)?.intOrNull ?: Int.MAX_VALUE

    private fun auth(exchange: HttpExchange, action: String?): Pair<Int, JsonElement> = when (action) {
        "request-otp-login" -> {
            val email = body(exchange).text("email")?.trim()?.lowercase()
            if (email == null || !EMAIL.matches(email)) throw ApiException(400, "A valid e-mail address is required")
            val code = (random.nextInt(900000) + 100000).toString()
            codes[email] = code to now() + CODE_TTL
            outbox.getOrPut(email) { mutableListOf() } += code
            onMail(email, code)
            // This answer is not wrapped in a data field.
            200 to buildJsonObject {
                put("status", "success")
                put("code", 200)
                put("message", "A code was sent to $email")
            }
        }
        "compare-otp" -> {
            val body = body(exchange)
            val email = body.text("email")?.trim()?.lowercase().orEmpty()
            val sent = codes[email]
            if (sent == null || sent.second <= now() || sent.first != body.text("otpRequest")?.trim()) {
                throw ApiException(400, "The code is wrong or has expired")
            }
            codes.remove(email)
            val otpToken = randomToken(24)
            tokens[otpToken] = Token(Kind.OTP, email, now() + CODE_TTL)
            // 201 tells the app that this address has no account yet.
            val isNew = accounts.values.none { it.key == "email:$email" }
            ok(buildJsonObject { put("access_token", otpToken) }, if (isNew) 201 else 200)
        }
        "loginOtp" -> {
            val value = bearer(exchange)
            val token = value?.let { tokens[it] }
            if (token == null || token.kind != Kind.OTP || token.expiresAt <= now()) {
                throw ApiException(401, "Verify the e-mail code first")
            }
            tokens.remove(value)
            signedIn(accountFor("email:${token.subject}", token.subject, "email"))
        }
        "google" -> {
            // The ID token's signature cannot be checked here; its claims name the account.
            val claims = body(exchange).text("id_token")?.split('.')?.getOrNull(1)?.let {
                runCatching { Json.parseToJsonElement(Base64.getUrlDecoder().decode(it).decodeToString()).jsonObject }.getOrNull()
            } ?: throw ApiException(400, "A Google ID token is required")
            val subject = claims.text("sub") ?: claims.text("email") ?: throw ApiException(400, "The Google ID token names no user")
            signedIn(accountFor("google:$subject", claims.text("email"), "google"))
        }
        "facebook" -> {
            // Facebook tells whose token it is; a token it does not know signs nobody in.
            val token = body(exchange).text("access_token")?.takeIf { it.isNotBlank() }
                ?: throw ApiException(400, "A Facebook access token is required")
            val (userId, email) = facebookUsers[token] ?: throw ApiException(401, "The Facebook access token is not valid")
            signedIn(accountFor("facebook:$userId", email, "facebook"))
        }
        "refresh-token" -> {
            val value = body(exchange).text("refreshToken").orEmpty()
            val token = tokens[value]
            val account = token?.let { accounts[it.subject] }
            // 403, not 401: a 401 here would send the client's authenticator round again.
            if (token == null || token.kind != Kind.REFRESH || token.expiresAt <= now() || account == null) {
                throw ApiException(403, "Refresh token invalid or expired")
            }
            tokens.remove(value)
            val (access, refresh) = issueTokens(account)
            ok(buildJsonObject {
                put("token", access)
                put("refreshToken", refresh)
            })
        }
        else -> notFound()
    }

    private fun deleteAccount(exchange: HttpExchange): Pair<Int, JsonElement> {
        val account = caller(exchange)!!
        accounts.remove(account.id)
        tokens.values.removeAll { it.subject == account.id }
        referrals.removeAll { it.accountId == account.id }
        return ok(buildJsonObject { put("_id", account.id) })
    }

    private fun newsDetail(id: String): Pair<Int, JsonElement> {
        val index = news.indexOfFirst { it.text("_id") == id }.takeIf { it >= 0 } ?: notFound()
        val item = news[index]
        val views = ((item["views"] as? JsonPrimitive)?.intOrNull ?: 0) + 1
        news[index] = JsonObject(item + ("views" to JsonPrimitive(views)))
        return ok(news[index])
    }

    private fun location(id: String) = buildJsonObject {
        put("_id", id)
        put("city", locations.getValue(id).first)
        put("country", locations.getValue(id).second)
    }

    private fun findReport(id: String) = reports.firstOrNull { it.id == id } ?: notFound()

    private fun report(report: Report) = buildJsonObject {
        put("_id", report.id)
        put("location", location(report.locationId))
        put("dateTime", report.dateTime)
        put("description", report.description)
        put("ipAddress", report.ipAddress)
        put("images", buildJsonArray {
            report.images.forEachIndexed { i, src ->
                add(buildJsonObject {
                    put("src", src)
                    put("title", "image ${i + 1}")
                })
            }
        })
    }

    private fun listReports(location: String?, page: Int, sort: String?): Pair<Int, JsonElement> {
        val matching = reports.filter { location == null || it.locationId == location }
        val sorted = when (sort) {
            "-dateTime" -> matching.sortedByDescending { it.dateTime }
            "dateTime" -> matching.sortedBy { it.dateTime }
            else -> matching
        }
        return paged(sorted.map { report(it) }, page)
    }

    private fun createReport(exchange: HttpExchange): Pair<Int, JsonElement> {
        val parts = multipart(exchange)
        fun field(name: String) = parts.firstOrNull { it.name == name && it.fileName == null }?.bytes?.decodeToString()
        val city = field("city")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "city is required")
        val country = field("country")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "country is required")
        val dateTime = field("dateTime")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "dateTime is required")
        val locationId = locations.entries.firstOrNull { it.value == (city to country) }?.key
            ?: newId().also { locations[it] = city to country }
        // Images are kept in memory and handed back as data URLs.
        val images = parts.filter { it.name == "images" && it.bytes.isNotEmpty() }.map {
            "data:${it.contentType ?: "application/octet-stream"};base64," + Base64.getEncoder().encodeToString(it.bytes)
        }
        val created = Report(newId(), locationId, dateTime, field("description"), field("ipAddress"), images)
        reports += created
        return ok(report(created), 201)
    }

    private fun multipart(exchange: HttpExchange): List<Part> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: throw ApiException(400, "A multipart form is required")
        val data = exchange.requestBody.readBytes()
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Part>()
        var start = indexOf(data, delimiter, 0)
        while (start >= 0) {
            val from = start + delimiter.size
            // "--" after a delimiter closes the form.
            if (from + 2 > data.size || (data[from] == '-'.code.toByte() && data[from + 1] == '-'.code.toByte())) break
            val next = indexOf(data, delimiter, from)
            if (next < 0) break
            val headerEnd = indexOf(data, "\r\n\r\n".toByteArray(), from)
            val headers = String(data, from + 2, headerEnd - from - 2).lines()
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            parts += Part(
                name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty(),
                fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                contentType = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim(),
                bytes = data.copyOfRange(headerEnd + 4, next - 2),
            )
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - target.size) {
            for (j in target.indices) if (data[i + j] != target[j]) continue@outer
            return i
        }
        return -1
    }

    private fun reportReason(body: JsonObject): Pair<Int, JsonElement> {
        val reportId = body.text("report") ?: throw ApiException(400, "report is required")
        findReport(reportId)
        val reason = body.text("reason")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "reason is required")
        val record = buildJsonObject {
            put("_id", newId())
            put("report", reportId)
            put("reason", reason)
        }
        reportReasons += record
        return ok(record, 201)
    }

    private fun referral(referral: Referral) = buildJsonObject {
        put("_id", referral.id)
        put("id", referral.id)
        put("deviceId", referral.deviceId)
        put("user", referral.accountId)
        put("code", referral.code)
        put("accepts", referral.accepts)
    }

    private fun inviteCode(exchange: HttpExchange, deviceId: String?): Pair<Int, JsonElement> {
        val account = caller(exchange)!!
        val existing = referrals.firstOrNull { it.accountId == account.id }
        if (existing != null) {
            if (deviceId != null) existing.deviceId = deviceId
            return ok(referral(existing))
        }
        var code: String
        do {
            code = (1..CODE_LENGTH).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
        } while (referrals.any { it.code == code })
        val created = Referral(newId(), account.id, deviceId, code)
        referrals += created
        return ok(referral(created), 201)
    }

    private fun acceptCode(exchange: HttpExchange, code: String, deviceId: String?): Pair<Int, JsonElement> {
        val account = caller(exchange)!!
        val referral = referrals.firstOrNull { it.code.equals(code, ignoreCase = true) }
            ?: throw ApiException(404, "No such referral code")
        if (referral.accountId == account.id) throw ApiException(400, "You cannot accept your own code")
        if (deviceId.isNullOrBlank()) throw ApiException(400, "device-id is required")
        if (acceptedByDevice.containsKey(deviceId) || acceptedByAccount.containsKey(account.id)) {
            throw ApiException(400, "A referral code was already accepted on this device")
        }
        acceptedByDevice[deviceId] = referral.code
        acceptedByAccount[account.id] = referral.code
        referral.accepts++
        val trialEnd = extendTrial(account, INVITEE_TRIAL_DAYS)
        // This answer is not wrapped in BaseResponse.
        return 200 to buildJsonObject {
            put("status", "success")
            put("data", buildJsonObject {
                put("code", referral.code)
                put("referral", referral.id)
                put("user", account.id)
                put("deviceId", deviceId)
                put("trialEndDate", iso(trialEnd))
            })
        }
    }

    private fun referralStatus(exchange: HttpExchange): Pair<Int, JsonElement> {
        val account = caller(exchange, required = false)
        val deviceId = exchange.requestHeaders.getFirst("device-id")
        val accepted = (deviceId != null && acceptedByDevice.containsKey(deviceId)) ||
            (account != null && acceptedByAccount.containsKey(account.id))
        return ok(buildJsonObject { put("hasAccepted", accepted) })
    }

    private fun rewards(account: Account): Pair<Int, JsonElement> {
        val accepts = referrals.firstOrNull { it.accountId == account.id }?.accepts ?: 0
        return ok(JsonArray(REWARDS.map { reward ->
            buildJsonObject {
                put("definition", buildJsonObject {
                    put("_id", reward.id)
                    put("badgeType", reward.badgeType)
                    put("description", "${reward.rewardValue} days of premium for ${reward.referralCount} accepted invites")
                    put("referralCount", reward.referralCount)
                    put("rewardValue", reward.rewardValue)
                    put("image", buildJsonObject { put("src", JsonNull) })
                })
                put("isClaimed", (account.id to reward.id) in claimed)
                put("unlockedDays", if (accepts >= reward.referralCount) reward.rewardValue else 0)
                put("user", account.id)
            }
        }))
    }

    private fun claim(account: Account, rewardId: String): Pair<Int, JsonElement> {
        val reward = REWARDS.firstOrNull { it.id == rewardId } ?: notFound()
        val accepts = referrals.firstOrNull { it.accountId == account.id }?.accepts ?: 0
        if (accepts < reward.referralCount) throw ApiException(400, "Not enough accepted invites for this reward")
        if (!claimed.add(account.id to reward.id)) throw ApiException(400, "This reward was already claimed")
        val end = extendTrial(account, reward.rewardValue)
        return ok(buildJsonObject {
            put("id", reward.id)
            put("expiredDay", iso(end))
        })
    }

    private fun receipt(exchange: HttpExchange, type: String, body: JsonObject): Pair<Int, JsonElement> {
        val account = caller(exchange, required = false)
        val purchaseToken = body.text("purchaseToken")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "purchaseToken is required")
        val productId = body.text("productId") ?: body.text("subscriptionId") ?: throw ApiException(400, "productId or subscriptionId is required")
        val earlier = receipts.filter { it.text("purchaseToken") == purchaseToken }
        val transactionId = earlier.firstOrNull()?.text("transactionId") ?: "GPA.${newId()}"
        receipts += buildJsonObject {
            put("type", type)
            put("deviceId", exchange.requestHeaders.getFirst("device-id"))
            put("user", account?.id)
            put("packageName", body.text("packageName"))
            put("productId", productId)
            put("purchaseToken", purchaseToken)
            put("transactionId", transactionId)
        }
        // No store can be asked, so the purchase is taken as given.
        account?.isPremium = true
        return 200 to buildJsonObject {
            put("data", buildJsonObject {
                put("productId", productId)
                put("transactionId", transactionId)
                put("isFreeTrial", startsWithFreePhase(productId))
                put("purchaseType", type)
                put("platform", "android")
                put("retryNumber", earlier.size)
            })
        }
    }

    /** Whether the billing catalogue's entry for the product starts with a free phase (a trial). */
    private fun startsWithFreePhase(productId: String): Boolean {
        val name = System.getProperty(BillingClient.CATALOGUE_SETTING, BillingClient.DEFAULT_CATALOGUE)
        val catalogue = BackendServer::class.java.classLoader.getResourceAsStream(name)?.use {
            Json.parseToJsonElement(it.readAllBytes().decodeToString()).jsonObject
        } ?: return false
        val product = catalogue["products"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it.text("productId") == productId }
        val firstPhase = product?.get("subscriptionOfferDetails")?.jsonArray?.firstOrNull()?.jsonObject
            ?.get("pricingPhases")?.jsonArray?.firstOrNull()?.jsonObject
        return firstPhase?.get("priceAmountMicros")?.jsonPrimitive?.content == "0"
    }

    private fun deviceToken(exchange: HttpExchange, body: JsonObject): Pair<Int, JsonElement> {
        val token = body.text("token")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "token is required")
        val deviceId = exchange.requestHeaders.getFirst("device-id") ?: token
        val record = buildJsonObject {
            put("deviceId", deviceId)
            put("platform", body.text("platform"))
            put("token", token)
            put("user", caller(exchange, required = false)?.id)
        }
        val isNew = deviceTokens.put(deviceId, record) == null
        return ok(record, if (isNew) 201 else 200)
    }

    // ---- geo-IP

    private class Range(val first: Long, val last: Long, val countryCode: String, val city: String, val languages: String)

    private fun loadGeoIpTable(): List<Range> =
        BackendServer::class.java.getResourceAsStream("geoip.csv")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { line ->
                val f = line.split(',').map { it.trim() }
                Range(ipv4(f[0]), ipv4(f[1]), f[2], f[3], f[4])
            }

    private fun ipv4(text: String) = text.split('.').fold(0L) { acc, part -> acc * 256 + part.toLong() }

    private fun geoIpLookup(exchange: HttpExchange): Pair<Int, JsonElement> {
        val address = exchange.remoteAddress.address.hostAddress
        val range = address.takeIf { it.count { c -> c == '.' } == 3 }?.let { ipv4(it) }?.let { ip -> geoIp.firstOrNull { ip in it.first..it.last } }
        return (if (range == null) 404 else 200) to buildJsonObject {
            put("success", range != null)
            put("ip", address)
            if (range != null) {
                put("countryCode", range.countryCode)
                put("country", range.countryCode)
                put("city", range.city)
                put("languages", range.languages)
            } else {
                put("message", "No location is known for $address")
            }
        }
    }

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private const val CODE_TTL = 10 * 60 * 1000L
        private const val PAGE_SIZE = 10
        private const val CODE_LENGTH = 6
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        // The days of trial a newly invited user gets (the smallest reward's value).
        private const val INVITEE_TRIAL_DAYS = 3
        private val EMAIL = Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""")

        // The reward tiers the app knows (ReferralRewardType): invites needed and days granted.
        private val REWARDS = listOf(
            Reward("starter", "starter", 1, 3),
            Reward("pro", "pro", 3, 7),
            Reward("elite", "elite", 10, 30),
        )

        private fun iso(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            server.seed(BackendServer::class.java.getResourceAsStream("seed.json")!!.bufferedReader().readText())
            server.onMail = { email, code -> println("mail to $email: your code is $code") }
            server.start(args.firstOrNull()?.toInt() ?: 0)
            println("backend API: ${server.apiUrl}")
            println("geo-IP: ${server.geoIpUrl}")
            println("run the app with -Dhiddencamera.api.url=${server.apiUrl} -Dhiddencamera.geoip.url=${server.geoIpUrl}")
        }
    }
}
