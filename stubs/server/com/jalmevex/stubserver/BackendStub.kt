/*
 * BackendStub: a stand-in for the bank's REST backend, which can't be had here. It serves the
 * endpoints that the app's Retrofit interfaces declare (the Api and Service interfaces of package
 * unnamed), with the JSON shapes of com.jalmevex.networkingmodel, on a free loopback port, in-process. Its state lives
 * in memory, seeded from seed.json beside this file; every answer is computed from that state.
 * Sessions: the token goes out in the X-Auth-Token response header; a call without a valid one gets
 * 401. Commands that the app confirms by OTP answer confirmationRequired and run only when the right
 * code is posted to the confirmations endpoint; each code is printed to the log as an SMS would
 * carry it.
 *
 * Login: CustomerLoginUseCase encrypts alias and secret with an RSA public key fixed in the app, and
 * this stand-in has no private key, so it can read neither. It checks that both are ciphertexts of
 * that key, finds the user by the device id that comes in clear (mfaPayload), and checks the device
 * and the account state. A login from a device it doesn't know is taken as the user whose id is
 * [loginUserId] (the seed's first customer, whatever alias it takes later), with DEVICE_ID_MISSING, as for any new phone.
 *
 * Start: BackendStub.start() from tests, or `main` (README) for a standing server.
 */
package com.jalmevex.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import kotlin.math.round
import kotlin.random.Random

class ApiException(val http: Int, val code: String, message: String = code, val attrs: Map<String, String>? = null) :
    RuntimeException(message)

class BackendStub private constructor(val seed: JsonObject) {

    class User(
        var id: Long = 0, var group: String = "CUSTOMER", var alias: String? = null, var mobileNo: String = "",
        var subgroup: String = "REGULAR", var status: String = "ACTIVE", var complexity: String = "PASSCODE_SHORT",
        var forceSecretUpdate: Boolean = false, var localeCode: String = "en", var verification: String = "NOT_STARTED",
        var score: Long? = null, var referrerNumber: String = "", var customerSubtype: String = "REGULAR",
        var closedOn: String? = null, var applicationId: Long? = null, var details: JsonObject = JsonObject(),
        var preApprovedLoan: JsonObject? = null, var favouriteBillers: JsonArray? = null,
        // The stand-in can't read the secret: a test marks the next logins wrong by giving the attempts left.
        var attemptsLeft: Int? = null
    )

    class Account(val id: Long, val userId: Long, val productName: String, val productNumber: String, var balance: Double,
                  val interestRate: Double, val ops: MutableList<Op> = mutableListOf())

    class Op(val id: Long, val amount: Double, val code: String, val translationCode: String, val category: String,
             val balanceAfter: Double, val at: LocalDateTime, val status: String, val feeName: String?,
             val party: Map<String, String?>, val service: String?, val attributes: List<Map<String, String>>)

    class Device(val id: String, val userId: Long, val name: String, var enabled: Boolean = true, var lastActiveOn: String)

    private class Command(val id: Long, val userId: Long?, val recipient: String, val payload: String, var otp: String,
                          val response: (Any?) -> Map<String, Any?>, val run: () -> Any?)

    private class Route(val verb: String, val regex: Regex, val handler: Call.() -> Any?)

    /** Text answered as it is, not as JSON (the raw ResponseBody endpoints). */
    private class Raw(val text: String, val type: String = "text/plain")

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()
    private var seq = 1000L
    private fun next() = ++seq

    val users = mutableListOf<User>()
    val accounts = mutableListOf<Account>()
    val devices = mutableListOf<Device>()
    private val sessions = mutableMapOf<String, Long>()
    private val commands = mutableMapOf<Long, Command>()
    private val applications = mutableMapOf<Long, JsonObject>()
    private val files = mutableMapOf<Long, Triple<Long, String, ByteArray>>()
    private val recipients = mutableMapOf<Long, MutableList<JsonObject>>()
    private val partnerOps = mutableListOf<JsonObject>()
    val cardless = mutableListOf<JsonObject>()
    val directDebits = mutableListOf<JsonObject>()
    val insurance = mutableListOf<JsonObject>()
    val telemedicine = mutableListOf<JsonObject>()
    private val resetTokens = mutableMapOf<String, Long>()
    val goals = mutableMapOf<Long, MutableMap<Long, String>>()
    private val claimedPrograms = mutableMapOf<Long, MutableSet<Long>>()
    private val rewards = mutableMapOf<Long, Double>()
    private val claimedRemittances = mutableSetOf<String>()
    private val favourites = mutableMapOf<Long, MutableList<JsonObject>>()
    val loanApplications = mutableListOf<JsonObject>()
    private val loans = mutableListOf<JsonObject>()
    private val questionnaires = mutableMapOf<Long, Int>()
    val otps = mutableListOf<String>()
    val lastOtp get() = otps.lastOrNull()

    /** The id of the user that a login from an unknown device is taken as (the ciphertexts can't be read). */
    var loginUserId: Long = 0
    /** The versions the app store holds, as the platform setup answers them. */
    val appVersion: JsonObject = seed["appVersion"].asJsonObject.deepCopy()
    /** A status that every call answers while set, as the bank's gateway does during maintenance (503) or once an API is gone (410). */
    var outage: Int? = null

    val url get() = "http://${http.address.hostString}:${http.address.port}/"

    fun stop() = http.stop(0)

    private val fee = seed["fees"].asJsonObject
    private val rsaModulus = (KeyFactory.getInstance("RSA").generatePublic(
        X509EncodedKeySpec(Base64.getDecoder().decode(seed["loginPublicKey"].asString))) as RSAPublicKey).modulus

    init {
        for (c in seed["customers"].asJsonArray) {
            val o = c.asJsonObject
            val u = gson.fromJson(o, User::class.java).also { it.id = next(); users += it }
            o["accounts"].asJsonArray.map { it.asJsonObject }.forEach {
                accounts += Account(next(), u.id, it.string("productName")!!, it.string("productNumber")!!, it.double("balance"), it.double("interestRate"))
            }
            o["devices"]?.asJsonArray?.forEach { devices += Device(it.asString, u.id, "Registered phone", lastActiveOn = ts(now())) }
            o["directDebits"]?.asJsonArray?.forEach {
                directDebits += it.asJsonObject.deepCopy().apply {
                    addProperty("id", next()); addProperty("customerId", u.id); addProperty("status", "PENDING")
                    addProperty("createdOn", ts(now())); addProperty("validUntil", ts(now().plusHours(validity())))
                    addProperty("expired", false)
                }
            }
        }
        loginUserId = users.first().id
        routes()
        http.createContext("/") { serve(it) }
        http.start()
    }

    // ---- plumbing ----

    inner class Call(val ex: HttpExchange, private val p: List<String>, private val bytes: ByteArray) {
        val query: Map<String, List<String>> = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
            .groupBy({ URLDecoder.decode(it.substringBefore("="), "UTF-8") }, { URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") })
        val body: JsonObject by lazy { JsonParser.parseString(String(bytes)).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject() }
        val token: String? = ex.requestHeaders.getFirst("X-Auth-Token")
        val session: User? get() = sessions[token]?.let { id -> users.first { it.id == id } }
        val user: User get() = session ?: throw ApiException(401, "UNAUTHORIZED", "No valid session")
        fun q(name: String) = query[name]?.firstOrNull()
        fun p(i: Int) = p[i]
        fun id(i: Int) = p[i].toLongOrNull() ?: throw ApiException(404, "NOT_FOUND")
        fun page(list: List<Any>): Pair<List<Any>, Boolean> {
            val size = q("pageSize")?.toInt() ?: 20
            val from = (q("pageNo")?.toInt() ?: 0) * size
            return list.drop(from).take(size) to (list.size > from + size)
        }
        /** A multipart request's parts: name to (file name or null, bytes). */
        fun parts(): Map<String, Pair<String?, ByteArray>> {
            val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
            val text = String(bytes, Charsets.ISO_8859_1)
            return text.split(boundary).drop(1).filter { !it.startsWith("--") }.associate { part ->
                val head = part.substringBefore("\r\n\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1]
                name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) to
                    part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }
        }
        fun newSession(u: User): String = UUID.randomUUID().toString().also {
            sessions[it] = u.id; ex.responseHeaders.add("X-Auth-Token", it)
        }
    }

    private fun on(verb: String, path: String, handler: Call.() -> Any?) {
        routes += Route(verb, Regex(path.replace(Regex("\\{[^}]+}"), "([^/]+)")), handler)
    }

    private val open = listOf("/api/common/system/", "/api/common/dictionaries", "/api/common/files/",
        "/api/common/auth/tokens", "/api/common/auth/secrets/complexity/", "/api/common/auth/secrets/reset",
        "/api/common/auth/secrets/init-reset", "/api/common/auth/alias/remind", "/api/common/commands/anonymous/",
        "/api/prospect/auth/sessions/anonymous/")

    private fun serve(ex: HttpExchange) {
        var status = 200
        val out: Any? = try {
            val path = ex.requestURI.path
            outage?.let { throw ApiException(it, "SERVICE_UNAVAILABLE") }
            val (route, match) = routes.firstNotNullOfOrNull { r ->
                if (r.verb == ex.requestMethod) r.regex.matchEntire(path)?.let { r to it } else null
            } ?: throw ApiException(404, "NOT_FOUND", "${ex.requestMethod} $path")
            val call = Call(ex, match.groupValues.drop(1), ex.requestBody.readBytes())
            synchronized(this) {
                if (open.none { path.startsWith(it) }) {
                    val group = call.user.group
                    if (path.startsWith("/api/customer/") && group != "CUSTOMER" ||
                        path.startsWith("/api/prospect/") && group != "PROSPECT" && call.user.applicationId == null) throw ApiException(403, "FORBIDDEN")
                }
                route.handler(call)
            }
        } catch (e: ApiException) {
            status = e.http
            mapOf("errorCode" to e.code, "errorMessage" to e.message, "errorAttributes" to e.attrs)
        } catch (e: Exception) {
            status = if (e is IllegalStateException || e is NumberFormatException || e is NullPointerException ||
                e is com.google.gson.JsonParseException || e is UnsupportedOperationException) 400 else 500
            mapOf("errorCode" to if (status == 400) "INVALID_INPUT" else "INTERNAL_ERROR", "errorMessage" to e.toString())
        }
        val (type, bytes) = when (out) {
            null, is Unit -> "text/plain" to ByteArray(0)
            is Raw -> out.type to out.text.toByteArray()
            is ByteArray -> "image/png" to out
            else -> "application/json" to gson.toJson(out).toByteArray()
        }
        if (status >= 400) println("[backend-stub] ${ex.requestMethod} ${ex.requestURI} -> $status ${String(bytes)}")
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    // ---- helpers ----

    private fun JsonObject.string(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.double(k: String): Double = get(k)?.takeIf { !it.isJsonNull }?.asDouble ?: missing(k)
    private fun JsonObject.long(k: String): Long = get(k)?.takeIf { !it.isJsonNull }?.asLong ?: missing(k)
    private fun JsonObject.boolean(k: String): Boolean = get(k)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    private fun JsonObject.jsonObject(k: String): JsonObject = get(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: missing(k)
    private fun missing(k: String): Nothing = throw ApiException(400, "INVALID_INPUT", "Missing $k")
    private fun JsonElement.list() = asJsonArray.map { it.asJsonObject }
    private fun seedList(k: String) = seed[k].list()
    private fun json(any: Any?): JsonObject = gson.toJsonTree(any).asJsonObject

    private fun now() = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
    private fun ts(t: LocalDateTime) = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    private fun validity() = seed["validityHours"].asLong
    private fun digits(n: Int) = (1..n).map { Random.nextInt(10) }.joinToString("")
    private fun money(x: Double) = round(x * 100) / 100
    private fun mask(mobile: String) = mobile.take(3) + "*".repeat((mobile.length - 5).coerceAtLeast(0)) + mobile.takeLast(2)

    private fun userByAlias(alias: String?) = users.firstOrNull { it.alias != null && it.alias.equals(alias, true) }
    private fun accountsOf(u: User) = accounts.filter { it.userId == u.id }
    private fun account(u: User, id: Long) = accounts.firstOrNull { it.id == id && it.userId == u.id }
        ?: throw ApiException(404, "ACCOUNT_NOT_FOUND")
    private fun main(u: User) = accountsOf(u).firstOrNull() ?: throw ApiException(404, "ACCOUNT_NOT_FOUND")
    private fun name(u: User) = listOfNotNull(u.details.string("firstName"), u.details.string("lastName")).joinToString(" ")

    private fun fees(kind: String, amount: Double): List<Map<String, Any>> {
        val f = fee[kind]?.asDouble ?: 0.0
        if (amount <= 0) throw ApiException(400, "INVALID_AMOUNT")
        return if (f > 0) listOf(mapOf("feeAmount" to f, "feeDefinitionId" to (kind.hashCode().toLong() and 0xffff),
            "feeName" to kind, "feeOverdraftStrategy" to "REJECT")) else emptyList()
    }
    private fun feeOf(kind: String) = fee[kind]?.asDouble ?: 0.0

    /** Books one operation on an account: moves its balance and adds it to its history. */
    private fun post(acc: Account, amount: Double, code: String, category: String, party: Map<String, String?>,
                     feeName: String? = null, service: String? = null, translation: String = code,
                     attributes: List<Map<String, String>> = emptyList()): Op {
        if (amount < 0 && acc.balance + amount < -1e-9) throw ApiException(400, "INSUFFICIENT_FUNDS", "Not enough balance")
        acc.balance = money(acc.balance + amount)
        return Op(next(), amount, code, translation, category, acc.balance, now(), "PROCESSED", feeName, party, service, attributes)
            .also { acc.ops += it; progressGoals(acc.userId, code) }
    }

    /** Takes amount plus the fee of [kind]; returns the main operation. */
    private fun charge(acc: Account, amount: Double, kind: String, code: String, category: String,
                       party: Map<String, String?>, service: String? = null, attributes: List<Map<String, String>> = emptyList()): Op {
        val f = feeOf(kind)
        if (acc.balance < amount + f - 1e-9) throw ApiException(400, "INSUFFICIENT_FUNDS", "Not enough balance")
        val op = post(acc, -amount, code, category, party, if (f > 0) kind else null, service, attributes = attributes)
        if (f > 0) post(acc, -f, "FEE_$kind", "FEE", party, kind)
        return op
    }

    private fun party(name: String?, number: String? = null, product: String? = null) =
        mapOf("customerEffectiveName" to name, "productNumber" to number, "productName" to product)
    private fun party(acc: Account) = party(name(users.first { it.id == acc.userId }), acc.productNumber, acc.productName)

    /**
     * A command. With [otp], the answer asks for confirmation and [run] waits for the right code at
     * the confirmations endpoint; without, it runs now. [run]'s value is the answer's output.
     */
    private fun command(user: User?, otp: Boolean = true, recipient: String? = null, run: () -> Any?): Map<String, Any?> {
        val id = next()
        val to = recipient ?: user?.mobileNo ?: ""
        val response = { output: Any? ->
            mapOf("commandId" to id, "confirmationRequired" to (output == Unit), "confirmationType" to if (otp) "OTP" else "NONE",
                "confirmationRecipient" to mask(to), "status" to if (output == Unit) "PENDING_CONFIRMATION" else "EXECUTED",
                "payload" to commands[id]?.payload, "confirmationRecipientType" to "SMS", "output" to output.takeIf { it != Unit })
        }
        if (!otp) return response(run())
        commands[id] = Command(id, user?.id, to, UUID.randomUUID().toString(), sms(to, id), response, run)
        return response(Unit)
    }

    private fun sms(to: String, commandId: Long): String = digits(6).also {
        otps += it
        println("[backend-stub] SMS to $to: your one-time code is $it (command $commandId)")
    }

    // ---- endpoints ----

    private fun routes() {
        system(); auth(); commandsAndDevices(); prospects(); accountsAndTransfers(); partnerAndCash(); payments(); addons(); loans()
        gamification()
    }

    private fun system() {
        on("GET", "/api/common/system/client-app-platform-setups") {
            if (q("platform") !in listOf("ANDROID", "IOS")) throw ApiException(400, "INVALID_PLATFORM")
            appVersion
        }
        on("GET", "/api/common/system/setup/public") { seed["publicSetup"] }
        on("GET", "/api/common/system/setup/authenticated") {
            user
            seed["setup"].asJsonObject.deepCopy().apply {
                add("partnerOperationMerchants", JsonArray().also { a -> seedList("merchants").forEach { a.add(it) } })
            }
        }
        on("GET", "/api/common/system/translations") {
            val lang = seed["translations"].asJsonObject[q("language") ?: "en"]?.asJsonObject ?: JsonObject()
            (query["type"] ?: emptyList()).associateWith { lang[it] ?: JsonObject() }
        }
        on("GET", "/api/common/system/sites/references") {
            // A content path in the seed is served by this stand-in, at its own address.
            seedList("siteReferences").filter { it.string("type") == q("type") }.map { r -> r.deepCopy().apply {
                r.string("contentUrl")?.takeIf { it.startsWith("/") }?.let { addProperty("contentUrl", url.trimEnd('/') + it) } } }
        }
        on("GET", "/api/common/system/content/{name}") {
            File(File(SEED).parentFile, "content/" + p(0)).takeIf { it.isFile }?.readBytes() ?: throw ApiException(404, "CONTENT_NOT_FOUND")
        }
        on("GET", "/api/common/system/sites") {
            Raw(seed["sites"].asJsonObject.string(q("code") ?: "") ?: throw ApiException(404, "SITE_NOT_FOUND"), "text/html")
        }
        on("GET", "/api/common/dictionaries") {
            val all = seed["dictionaries"].asJsonObject
            val fetch = q("fetchAttributes") == "true"
            (q("dictCode")?.let { listOf(it) } ?: all.keySet()).map { code ->
                mapOf("entries" to (all[code]?.list() ?: throw ApiException(404, "DICTIONARY_NOT_FOUND"))
                    .map { e -> e.deepCopy().also { if (!fetch) it.remove("attributes") } })
            }
        }
        on("GET", "/api/common/dictionaries/dynamic/{code}") { dynamic(p(0)) }
        on("GET", "/api/common/dictionaries/dynamic/{code}/{variant}") { dynamic(p(0) + "/" + p(1)) }
        on("GET", "/api/common/dictionaries/id/types") { seed["documentTypes"] }
        on("GET", "/api/common/dictionaries/geo-locations") {
            val parent = q("parentId")?.toLong() ?: missing("parentId")
            seedList("geoLocations").filter { it.long("parentId") == parent }
        }
        on("GET", "/api/common/dictionaries/geo-locations/level/{level}") {
            seedList("geoLocations").filter { it.string("level") == p(0) }
        }
        on("GET", "/api/common/files/{id}") {
            Raw(String(files[id(0)]?.third ?: throw ApiException(404, "FILE_NOT_FOUND"), Charsets.ISO_8859_1), "application/octet-stream")
        }
    }

    private fun dynamic(code: String) =
        mapOf("entries" to (seed["dynamicDictionaries"].asJsonObject[code]?.list() ?: throw ApiException(404, "DICTIONARY_NOT_FOUND")))

    private fun isCiphertext(s: String?) = runCatching {
        val b = Base64.getDecoder().decode(s)
        // Any Base64 block as long as the modulus in bytes and numerically below it passes, for
        // example 256 bytes for a 2048-bit key. Nothing is decrypted, so a wrong alias or secret
        // encrypted with the right key is accepted here. Standard RSA decryption would also check
        // the padding inside the block, and this check cannot.
        b.size == (rsaModulus.bitLength() + 7) / 8 && BigInteger(1, b) < rsaModulus
    }.getOrDefault(false)

    private fun authResponse(u: User, restrictions: List<String> = emptyList()) = mapOf(
        "userGroup" to u.group, "localeCode" to u.localeCode, "shortName" to u.details.string("firstName"),
        "restrictions" to restrictions, "applicationId" to u.applicationId,
        "applicationUuid" to u.applicationId?.let { applications[it]?.string("uuid") }, "firstLogin" to false,
        "subgroup" to u.subgroup, "status" to if (u.status == "SUSPENDED" || u.status == "FOR_CLOSING") u.status else "ACTIVE")

    private fun auth() {
        on("POST", "/api/common/auth/tokens") {
            if (!isCiphertext(body.string("identifier")) || !isCiphertext(body.string("secret")))
                throw ApiException(400, "INVALID_CREDENTIALS", "Alias and secret must come encrypted")
            val device = devices.firstOrNull { it.id == body.string("mfaPayload") && it.enabled }
            val u = users.first { it.id == (device?.userId ?: loginUserId) }
            when (u.status) {
                "BLOCKED" -> throw ApiException(403, "USER_BLOCKED", "User blocked", mapOf("disabledReason" to "SYSTEM"))
                "CLOSED" -> throw ApiException(403, "USER_ACCOUNT_CLOSED")
            }
            // A wrong secret is never detected from the request. It is only simulated through
            // attemptsLeft, which a test sets. With 3 left, a login answers remainingAttempts 2.
            // With 1 left, it answers 0 and the user becomes BLOCKED, so the next login stops at
            // USER_BLOCKED before reaching this point.
            u.attemptsLeft?.let { n ->
                u.attemptsLeft = maxOf(n - 1, 0); if (n <= 1) u.status = "BLOCKED"
                throw ApiException(401, "INVALID_CREDENTIALS", "Wrong secret", mapOf("remainingAttempts" to "${maxOf(n - 1, 0)}"))
            }
            device?.lastActiveOn = ts(now())
            newSession(u)
            authResponse(u, listOfNotNull("DEVICE_ID_MISSING".takeIf { device == null },
                "FORCE_SECRET_UPDATE".takeIf { u.forceSecretUpdate }, "ACCOUNT_SUSPENDED".takeIf { u.status == "SUSPENDED" }))
        }
        on("POST", "/api/common/auth/tokens/upgrade") {
            val u = user
            if (u.group != "CUSTOMER") throw ApiException(403, "APPLICATION_NOT_APPROVED")
            newSession(u); authResponse(u)
        }
        on("POST", "/api/prospect/auth/sessions/anonymous/mobile") {
            newSession(User(next(), "PROSPECT").also { users += it }); null
        }
        on("POST", "/api/common/auth/secrets/complexity/check") {
            val id = body.string("identifier")
            (userByAlias(id) ?: users.firstOrNull { it.alias != null && it.mobileNo == id } ?: throw ApiException(404, "USER_NOT_FOUND")).complexity
        }
        on("POST", "/api/common/auth/alias/validate") { freeAlias(q("alias")); Raw("") }
        for (g in listOf("customer", "prospect")) {
            on("PUT", "/api/$g/auth/alias") {
                val u = user; val alias = body.string("alias"); freeAlias(alias)
                command(u) { freeAlias(alias); u.alias = alias; null }
            }
            on("PUT", "/api/$g/auth/secrets") {
                val u = user; body.string("newSecret") ?: missing("newSecret")
                command(u) { u.forceSecretUpdate = false; null }
            }
        }
        on("PUT", "/api/common/profile/settings/locale") {
            val u = user; val code = body.string("localeCode") ?: missing("localeCode")
            command(u, otp = false) { u.localeCode = code; null }
        }
        on("POST", "/api/common/notifications/subscriptions") { user; body.string("deviceToken") ?: missing("deviceToken"); null }
        on("DELETE", "/api/common/notifications/subscriptions") { user; null }
        on("POST", "/api/common/auth/secrets/init-reset-by-personal-data") {
            // The app sends the number in international form (+63…), the seed keeps it as dialled (09…).
            val u = users.firstOrNull { it.group == "CUSTOMER" && it.mobileNo?.takeLast(10) == body.string("mobileNo")?.takeLast(10) &&
                it.details.string("firstName").equals(body.string("firstName"), true) &&
                it.details.string("lastName").equals(body.string("lastName"), true) && it.details.string("birthDate") == body.string("birthDate") }
                ?: throw ApiException(400, "INVALID_SECRET_RESET_INPUT", "No customer with these details")
            val token = UUID.randomUUID().toString().also { resetTokens[it] = u.id }
            mapOf("allowedConfirmationOptions" to listOf(mapOf("confirmationRecipient" to mask(u.mobileNo), "confirmationType" to "SMS")),
                "resetToken" to token, "secretComplexityStrategy" to if (u.complexity == "PASSCODE_SHORT") "RANDOM_HASH" else u.complexity)
        }
        on("POST", "/api/common/auth/secrets/reset") {
            val u = resetUser(body.string("resetToken")); body.string("secret") ?: missing("secret")
            val token = body.string("resetToken")
            command(null, recipient = u.mobileNo) { resetTokens.remove(token); u.forceSecretUpdate = false; null }
        }
        on("POST", "/api/common/auth/alias/remind") {
            val u = resetUser(body.string("resetToken")); val token = body.string("resetToken")
            command(null, recipient = u.mobileNo) {
                resetTokens.remove(token)
                println("[backend-stub] SMS to ${u.mobileNo}: your username is ${u.alias}"); null
            }
        }
    }

    private fun resetUser(token: String?) =
        resetTokens[token]?.let { id -> users.first { it.id == id } } ?: throw ApiException(400, "INVALID_SECRET_RESET_INPUT")

    private fun freeAlias(alias: String?) {
        if (alias.isNullOrBlank() || !alias.matches(Regex("[A-Za-z0-9._]{4,30}"))) throw ApiException(400, "INVALID_ALIAS")
        if (userByAlias(alias) != null) throw ApiException(400, "ALIAS_ALREADY_IN_USE")
    }

    private fun commandsAndDevices() {
        fun confirm(c: Call): Any {
            val cmd = commands[c.body.long("commandId")]
            if (cmd == null || cmd.payload != c.body.string("payload")) throw ApiException(400, "INVALID_COMMAND_INPUT", "Unknown command")
            if (cmd.otp != c.body.string("secret")) throw ApiException(400, "INVALID_OTP", "Wrong one-time code")
            commands.remove(cmd.id)
            val output = try { cmd.run() } catch (e: ApiException) {
                throw ApiException(400, "FAILED_TO_EXECUTE_COMMAND", e.message ?: e.code, mapOf("reason" to e.code))
            }
            return cmd.response(output)
        }
        fun resend(id: Long) {
            val cmd = commands[id] ?: throw ApiException(400, "INVALID_COMMAND_INPUT", "Unknown command")
            cmd.otp = sms(cmd.recipient, id)
        }
        on("POST", "/api/common/commands/confirmations") {
            val u = user; if (commands[body.long("commandId")]?.userId.let { it != null && it != u.id }) throw ApiException(403, "FORBIDDEN")
            confirm(this)
        }
        on("POST", "/api/common/commands/anonymous/confirmations") { confirm(this) }
        on("POST", "/api/common/commands/{id}/resent-otp") { user; resend(id(0)) }
        on("POST", "/api/common/commands/anonymous/{id}/resent-otp") { resend(id(0)) }

        fun deviceJson(d: Device) = mapOf("id" to d.id, "deviceName" to d.name, "active" to d.enabled,
            "enabled" to d.enabled, "lastActiveOn" to d.lastActiveOn, "applicationVersion" to "2.6.3")
        on("GET", "/api/common/auth/devices") { val u = user; devices.filter { it.userId == u.id && it.enabled }.map(::deviceJson) }
        on("POST", "/api/common/auth/devices") {
            val u = user; val name = body.string("deviceName") ?: missing("deviceName")
            command(u) { mapOf("deviceId" to assignDevice(u, name)) }
        }
        on("DELETE", "/api/common/auth/devices/{id}") {
            val u = user
            val d = devices.firstOrNull { it.id == p(0) && it.userId == u.id && it.enabled } ?: throw ApiException(404, "DEVICE_NOT_FOUND")
            command(u) { d.enabled = false; null }
        }
        on("DELETE", "/api/common/auth/devices") {
            val u = user
            command(u) { devices.filter { it.userId == u.id }.forEach { it.enabled = false }; null }
        }
    }

    /** Registers a new device for [u] within the device limit; returns its id. */
    private fun assignDevice(u: User, name: String): String {
        val limit = seed["setup"].asJsonObject["customProperties"].list()
            .firstOrNull { it.string("name") == "registeredDeviceLimit" }?.string("value")?.toInt() ?: 3
        if (devices.count { it.userId == u.id && it.enabled } >= limit) throw ApiException(400, "DEVICE_LIMIT_REACHED")
        return UUID.randomUUID().toString().also { devices += Device(it, u.id, name, lastActiveOn = ts(now())) }
    }

    // ---- prospects and their applications ----

    /** A number as typed in the app's phone field ("+63 917 999 8888"), its digits and leading plus. */
    private fun number(typed: String?) = typed?.filterIndexed { i, c -> c.isDigit() || i == 0 && c == '+' }

    private fun checkMobile(mobile: String?) {
        if (mobile == null || !mobile.matches(Regex("\\+?[0-9]{10,13}"))) throw ApiException(400, "INVALID_MOBILE_NUMBER")
        // One number however it is written: +639171234567, 639171234567 and 09171234567 end in the same ten digits.
        if (users.any { it.group == "CUSTOMER" && it.mobileNo.takeLast(10) == mobile.takeLast(10) }) throw ApiException(400, "MOBILE_NUMBER_ALREADY_IN_USE")
    }

    private fun application(u: User, id: Long? = null): JsonObject {
        val app = applications[u.applicationId] ?: throw ApiException(404, "APPLICATION_NOT_FOUND")
        if (id != null && app.long("id") != id) throw ApiException(404, "APPLICATION_NOT_FOUND")
        return app
    }

    private fun conditions(app: JsonObject): List<Map<String, Any?>> {
        fun cond(group: String, name: String, ok: Boolean?) = mapOf("group" to group, "name" to name,
            "status" to when (ok) { true -> "SUCCESS"; false -> "FAILURE"; null -> "PENDING" },
            "errorMessages" to if (ok == false) listOf("$name is not complete") else null,
            "errorCodes" to if (ok == false) listOf("${name}_INCOMPLETE") else null)
        fun has(vararg k: String) = k.all { app.get(it)?.isJsonNull == false }
        val ekyc = app.string("ekycStatus")
        return listOf(
            cond("PROFILE_DATA", "PERSONAL_DATA", has("firstName", "lastName", "birthDate", "genderId").takeIf { it || app.boolean("sealed") }),
            cond("PROFILE_DATA", "ADDRESS", has("primaryAddress").takeIf { it || app.boolean("sealed") }),
            // A BRN binds a registration whose ID the bank already holds.
            cond("PROFILE_DATA", "ID_DOCUMENT", (has("documentTypeId", "documentNumber") || app.string("origin") == "BRN").takeIf { it || app.boolean("sealed") }),
            cond("COMPLIANCE_VERIFICATION", "EKYC_ONBOARDING", ekyc?.let { it == "COMPLETED" }))
    }

    /** Decides the application: approved (the prospect becomes a customer with an account) when every condition holds. */
    private fun process(u: User, app: JsonObject) {
        val states = conditions(app).map { it["status"] }
        app.addProperty("status", when {
            states.all { it == "SUCCESS" } -> "APPROVED"
            states.any { it == "FAILURE" } -> "REJECTED"
            else -> "SENT_FOR_APPROVAL"
        })
        if (app.string("status") != "APPROVED") return
        u.group = "CUSTOMER"; u.subgroup = if (app.string("mode") == "EXPRESS") "RESTRICTED" else "REGULAR"
        u.referrerNumber = digits(8); u.details = app.deepCopy().apply {
            remove("id"); remove("status")
            // A customer's details hold its primary address and its identity document's type (a BRN's is
            // held at the bank from its registration: the first accepted type stands for it).
            add("address", (app["primaryAddress"]?.takeIf { it.isJsonObject } ?: JsonObject()).deepCopy().asJsonObject.apply {
                if (!has("type") || get("type").isJsonNull) addProperty("type", "PERMANENT"); addProperty("primary", true) })
            add("document", JsonObject().apply { addProperty("documentTypeCode", seedList("documentTypes")
                .firstOrNull { it.long("id") == app["documentTypeId"]?.takeIf { t -> !t.isJsonNull }?.asLong || app.string("origin") == "BRN" }?.string("documentCode")) })
        }
        u.verification = if (u.subgroup == "REGULAR") "APPROVED" else "NOT_STARTED"
        accounts += Account(next(), u.id, "Savings", digits(12), 0.0, seed["newAccountInterestRate"].asDouble)
    }

    private fun prospects() {
        on("POST", "/api/prospect/applications/validate-alias") { freeAlias(q("alias")); null }
        on("POST", "/api/prospect/applications/validate-mobile-number") { checkMobile(number(q("mobileNumber"))); null }
        on("POST", "/api/prospect/applications/validate-referrer-number") {
            if (users.none { it.group == "CUSTOMER" && it.referrerNumber == q("referrerNumber") })
                throw ApiException(400, "INVALID_REFERRER_NUMBER")
            null
        }
        on("POST", "/api/prospect/applications") {
            val u = user; val mobile = number(body.string("mobileNo")); val alias = body.string("alias"); val mode = body.string("mode") ?: "EXPRESS"
            checkMobile(mobile); freeAlias(alias)
            if (u.applicationId != null) throw ApiException(400, "APPLICATION_ALREADY_EXISTS")
            val referrer = body.string("referrerNumber")
            command(u, recipient = mobile) {
                freeAlias(alias)
                val app = JsonObject().apply {
                    addProperty("id", next()); addProperty("origin", "MOBILE"); addProperty("originReferenceNumber", digits(10))
                    addProperty("status", "INITIATED"); addProperty("mobileNo", mobile); addProperty("sealed", false)
                    addProperty("uuid", UUID.randomUUID().toString()); addProperty("mode", mode); addProperty("referrerNumber", referrer)
                }
                applications[app.long("id")] = app
                u.applicationId = app.long("id"); u.mobileNo = mobile!!; u.alias = alias
                mapOf("applicationId" to app.long("id"), "applicationUuid" to app.string("uuid"))
            }
        }
        on("GET", "/api/prospect/applications") { mapOf("application" to application(user)) }
        on("PUT", "/api/prospect/applications/{applicationId}") {
            val u = user; val app = application(u, id(0))
            if (body.string("uuid") != app.string("uuid")) throw ApiException(400, "INVALID_APPLICATION_UUID")
            if (app.string("status") != "INITIATED") throw ApiException(400, "APPLICATION_SEALED")
            val changes = body
            command(u, otp = false) {
                for ((k, v) in changes.entrySet()) if (k != "id" && k != "uuid" && !v.isJsonNull) app.add(k, v)
                for (k in listOf("primaryAddress", "secondaryAddress")) app[k]?.takeIf { it.isJsonObject }?.asJsonObject
                    ?.addProperty("primary", k == "primaryAddress")
                if (app.boolean("sealed")) app.addProperty("status", "SEALED")
                null
            }
        }
        on("POST", "/api/prospect/applications/process/{applicationId}") {
            val u = user; val app = application(u, id(0))
            if (app.string("status") !in listOf("INITIATED", "SEALED")) throw ApiException(400, "APPLICATION_ALREADY_PROCESSED")
            command(u, otp = false) { process(u, app); null }
        }
        on("POST", "/api/prospect/applications/{applicationId}/files") {
            val u = user; val app = application(u, id(0)); val parts = parts()
            val tag = parts["tag"]?.second?.let { String(it).trim() } ?: missing("tag")
            val file = parts["file"]?.second ?: missing("file")
            val fileId = next().also { files[it] = Triple(u.id, tag, file) }
            if (tag == "CUSTOMER_PHOTO") app.addProperty("customerPhotoId", fileId)
            else app.add("documentFileIds", (app["documentFileIds"]?.asJsonArray ?: JsonArray()).apply { add(fileId) })
            mapOf("fileId" to fileId)
        }
        on("POST", "/api/prospect/applications/{applicationId}/submit-ekyc-status") {
            val app = application(user, id(0))
            app.addProperty("ekycStatus", q("status")?.takeIf { it == "COMPLETED" || it == "CANCELED" } ?: missing("status")); null
        }
        on("POST", "/api/prospect/applications/{applicationId}/validate-conditions") { conditions(application(user, id(0))) }
        on("POST", "/api/prospect/applications/{applicationId}/retry") {
            val u = user; val app = application(u, id(0))
            // The app offers a retry when a sealed application's conditions failed, before or after it is decided.
            if (app.string("status") == "APPROVED") throw ApiException(400, "APPLICATION_ALREADY_APPROVED")
            command(u) {
                // The app keeps the application's id and takes only the new uuid from the output.
                app.addProperty("uuid", UUID.randomUUID().toString()); app.addProperty("status", "INITIATED")
                app.addProperty("sealed", false); app.remove("ekycStatus")
                mapOf("applicationId" to app.long("id"), "uuid" to app.string("uuid"))
            }
        }
        on("POST", "/api/prospect/auth/alias") {
            val u = user; application(u, body.long("applicationId")); body.string("secret") ?: missing("secret")
            val name = body.string("deviceName") ?: missing("deviceName"); val assign = body.boolean("assignDevice")
            command(u) { mapOf("deviceId" to if (assign) assignDevice(u, name) else null) }
        }
        on("POST", "/api/prospect/addons/brn/applications/{applicationId}/initiate") {
            val u = user; val app = application(u, id(0))
            val brn = body.string("brn") ?: missing("brn"); val birth = body.string("birthDate") ?: missing("birthDate")
            command(u) {
                // The registration is complete at the bank: the application comes back sealed.
                app.addProperty("origin", "BRN"); app.addProperty("originReferenceNumber", brn); app.addProperty("birthDate", birth)
                app.addProperty("sealed", true); null
            }
        }
    }

    // ---- customer, accounts, history, transfers ----

    private fun historyItem(o: Op, rownum: Int) = mapOf("id" to o.id, "amount" to o.amount, "operationCode" to o.code,
        "operationTranslationCode" to o.translationCode, "externalServiceName" to o.service, "category" to o.category,
        "rownum" to rownum, "balanceAfter" to o.balanceAfter, "registeredOn" to o.at.toLocalDate().toString(),
        "status" to o.status, "feeName" to o.feeName)

    private fun recipientAccount(u: User, identifier: String?, sourceId: Long): Account {
        val id = identifier?.replace(" ", "") ?: missing("recipientIdentifier")
        val acc = accounts.firstOrNull { it.productNumber == id }
            ?: users.firstOrNull { it.group == "CUSTOMER" && (it.mobileNo == id || it.alias.equals(id, true)) }?.let { main(it) }
            ?: throw ApiException(404, "RECIPIENT_NOT_FOUND", "No account for $id")
        if (acc.id == sourceId) throw ApiException(400, "SAME_ACCOUNT_TRANSFER")
        return acc
    }

    private fun checkFunds(acc: Account, amount: Double, kind: String) {
        if (amount <= 0) throw ApiException(400, "INVALID_AMOUNT")
        if (acc.balance < amount + feeOf(kind) - 1e-9) throw ApiException(400, "INSUFFICIENT_FUNDS", "Not enough balance")
    }

    private fun addContact(u: User, number: String, name: String?, channel: String, bankCode: String?, subchannel: String? = channel) {
        val list = recipients.getOrPut(u.id) { mutableListOf() }
        if (list.none { it.string("accountNumber") == number && it.string("channel") == channel }) list += json(mapOf("id" to next(),
            "accountNumber" to number, "channel" to channel, "bankCode" to bankCode, "recipientName" to name, "subchannel" to subchannel))
    }

    private fun accountsAndTransfers() {
        on("GET", "/api/customer/profile") {
            val u = user
            mapOf("referrerNumber" to u.referrerNumber, "customerSubtype" to u.customerSubtype, "status" to u.status, "closedOn" to u.closedOn)
        }
        on("GET", "/api/customer/profile/details") {
            val u = user
            u.details.deepCopy().apply {
                addProperty("id", u.id); addProperty("status", u.status); addProperty("mobileNo", u.mobileNo)
                addProperty("effectiveName", name(u)); addProperty("closedOn", u.closedOn)
            }
        }
        on("PATCH", "/api/customer/profile/opt-ins") { val u = user; body.entrySet().forEach { (k, v) -> u.details.add(k, v) }; null }
        on("GET", "/api/customer/referrals/bonuses/monthly-sum") {
            val month = now().withDayOfMonth(1).toLocalDate()
            accountsOf(user).flatMap { it.ops }.filter { it.code == "REFERRAL_BONUS" && !it.at.toLocalDate().isBefore(month) }.sumOf { it.amount }
        }
        on("GET", "/api/customer/accounts") {
            accountsOf(user).map { mapOf("id" to it.id, "customerId" to it.userId, "productName" to it.productName,
                "productNumber" to it.productNumber, "balance" to it.balance) }
        }
        on("GET", "/api/customer/accounts/{accountId}") {
            val a = account(user, id(0))
            mapOf("id" to a.id, "balance" to a.balance, "interestRate" to a.interestRate,
                "totalInterestCredited" to a.ops.filter { it.category == "INTEREST" }.sumOf { it.amount })
        }
        on("GET", "/api/customer/accounts/{accountId}/operations") {
            val a = account(user, id(0)); val size = q("pageSize")?.toInt() ?: 20; val after = q("startAfter")?.toLong() ?: 0
            val rows = a.ops.reversed().mapIndexed { i, o -> historyItem(o, i + 1) }.drop(after.toInt())
            mapOf("items" to rows.take(size), "hasMoreItems" to (rows.size > size))
        }
        on("GET", "/api/customer/accounts/{accountId}/operations/{operationId}") {
            val a = account(user, id(0)); val i = a.ops.reversed().indexOfFirst { it.id == id(1) }
            if (i < 0) throw ApiException(404, "OPERATION_NOT_FOUND")
            val o = a.ops.reversed()[i]; val at = ts(o.at) + "Z"
            // The timestamps in full ISO form (millis and zone), as the app's ISO date formatter reads them.
            val iso = o.at.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
            historyItem(o, i + 1) + mapOf("attributes" to o.attributes, "registeredOn" to at, "processedOn" to at,
                "registeredOnTimestamp" to iso, "processedOnTimestamp" to iso, "productGroup" to "ACCOUNT",
                "productId" to a.id, "productName" to a.productName, "productNumber" to a.productNumber,
                "sourceParty" to if (o.amount < 0) party(a) else o.party, "targetParty" to if (o.amount < 0) o.party else party(a),
                "uid" to "OP${o.id}")
        }
        on("POST", "/api/customer/accounts/internal-transfers/fee-calculations") { fees("INTERNAL_TRANSFER", body.double("amount")) }
        on("POST", "/api/customer/accounts/internal-transfers/validate") {
            val u = user; val src = account(u, body.long("sourceId"))
            recipientAccount(u, body.string("recipientIdentifier"), src.id); checkFunds(src, body.double("amount"), "INTERNAL_TRANSFER"); null
        }
        on("POST", "/api/customer/accounts/internal-transfers") {
            val u = user; val src = account(u, body.long("sourceId")); val amount = body.double("amount")
            val dst = recipientAccount(u, body.string("recipientIdentifier"), src.id); checkFunds(src, amount, "INTERNAL_TRANSFER")
            val save = body.boolean("updateCustomerContacts"); val name = body.string("recipientName")
            command(u) {
                val op = charge(src, amount, "INTERNAL_TRANSFER", "INTERNAL_TRANSFER", "TRANSFER", party(dst))
                post(dst, amount, "INTERNAL_TRANSFER", "TRANSFER", party(src))
                if (save) addContact(u, dst.productNumber, name, "INTERNAL", null)
                mapOf("operationId" to op.id, "invoiceNumber" to "INV${op.id}")
            }
        }
        for ((path, kind) in listOf("internal" to "RCBC_TRANSFER", "instapay" to "INSTAPAY_TRANSFER")) {
            on("POST", "/api/customer/addons/rcbc-transfers/$path/calculate-fees") { fees(kind, body.double("amount")) }
            on("POST", "/api/customer/addons/rcbc-transfers/$path") {
                val u = user; val src = account(u, body.long("productId")); val amount = body.double("amount")
                val number = body.string("targetAccountNumber")?.takeIf { it.matches(Regex("[0-9 ]{6,20}")) }
                    ?: throw ApiException(400, "INVALID_ACCOUNT_NUMBER")
                val bank = body.string("bankCode")
                if (kind == "INSTAPAY_TRANSFER" && seed["dynamicDictionaries"].asJsonObject["RCBC_TRIP_INSTAPAY_BANK"].list().none { it.string("code") == bank })
                    throw ApiException(400, "INVALID_BANK_CODE")
                checkFunds(src, amount, kind)
                val name = body.string("recipientName")
                command(u) {
                    val op = charge(src, amount, kind, kind, "TRANSFER", party(name, number), bank)
                    mapOf("operationId" to op.id, "invoiceNumber" to "INV${op.id}", "referenceNumber" to digits(12))
                }
            }
        }
        on("POST", "/api/customer/contacts/transfer-recipients") {
            val u = user; val b = contact(body)
            command(u, otp = false) { addContact(u, b.string("accountNumber")!!, b.string("recipientName"), b.string("channel")!!, b.string("bankCode"), b.string("subchannel")); null }
        }
        on("PUT", "/api/customer/contacts/transfer-recipients/{id}") {
            val u = user; val b = contact(body); val c = recipients[u.id]?.firstOrNull { it.long("id") == id(0) }
                ?: throw ApiException(404, "RECIPIENT_NOT_FOUND")
            command(u, otp = false) { b.entrySet().forEach { (k, v) -> c.add(k, v) }; null }
        }
        on("GET", "/api/customer/contacts/transfer-recipients") {
            mapOf("result" to (recipients[user.id] ?: emptyList<JsonObject>()).take(q("pageSize")?.toInt() ?: 50))
        }
        on("DELETE", "/api/customer/contacts/transfer-recipients/{id}") {
            val u = user; val id = id(0)
            if (recipients[u.id]?.any { it.long("id") == id } != true) throw ApiException(404, "RECIPIENT_NOT_FOUND")
            command(u, otp = false) { recipients[u.id]!!.removeIf { it.long("id") == id }; null }
        }
        on("POST", "/api/customer/qrph/generate") {
            val u = user; val a = account(u, body.long("accountId"))
            Raw(Qr.encode(seed["bankCode"].asString, a.productNumber, name(u), body.get("transactionAmount")?.takeIf { !it.isJsonNull }?.asDouble))
        }
        on("POST", "/api/customer/addons/rcbc-transfers/qrph/convert") {
            user
            val qr = Qr.decode(q("qrPhString") ?: missing("qrPhString")) ?: throw ApiException(400, "INVALID_QR_CODE")
            val type = when (qr["bank"]) {
                seed["bankCode"].asString -> "INTERNAL"
                seed["partnerBankCode"].asString -> "RCBC"
                else -> "INSTAPAY"
            }
            mapOf("amount" to qr["amount"]?.toDouble(), "bankCode" to qr["bank"], "recipientName" to qr["name"],
                "targetAccountNumber" to qr["account"], "transferType" to type)
        }
    }

    private fun contact(b: JsonObject): JsonObject {
        b.string("accountNumber") ?: missing("accountNumber")
        if (b.string("channel") !in listOf("INTERNAL", "PESONET", "INSTAPAY", "CUSTOM")) throw ApiException(400, "INVALID_CHANNEL")
        return b
    }

    // ---- partner deposits and withdrawals, ATM cardless withdrawals, direct debits, remittance ----

    private fun merchant(b: JsonObject, group: String): JsonObject {
        val m = seedList("merchants").firstOrNull { it.long("id") == b.long("merchantId") && it.string("partner") == b.string("partner") }
            ?: throw ApiException(404, "MERCHANT_NOT_FOUND")
        val rule = m["operations"].list().firstOrNull { it.string("operationGroup") == group && it.boolean("enabled") }
        if (!m.boolean("enabled") || rule == null) throw ApiException(400, "OPERATION_NOT_ALLOWED")
        val amount = b.double("amount")
        if (amount <= 0 || rule.string("minOperationAmount")?.toDouble()?.let { amount < it } == true ||
            rule.string("maxOperationAmount")?.toDouble()?.let { amount > it } == true) throw ApiException(400, "INVALID_AMOUNT")
        return m
    }

    private fun cardlessFees(b: JsonObject, kind: String): List<Map<String, Any>> {
        val amount = b.double("amount")
        if (amount % seed["atmNoteValue"].asDouble != 0.0) throw ApiException(400, "INVALID_AMOUNT", "Not a multiple of the note value")
        return fees(kind, amount)
    }

    private fun partnerAndCash() {
        on("GET", "/api/customer/accounts/partner-operations/merchants") { seed["merchants"] }
        for ((path, group) in listOf("deposit" to "DEPOSIT", "withdrawal" to "WITHDRAWAL")) {
            // The partner's charge comes once, as the operation's service charge; the bank adds no fee of its own.
            on("POST", "/api/customer/accounts/partner-operations/$path/calculate-fees") { merchant(body, group); emptyList<Any>() }
            on("POST", "/api/customer/accounts/partner-operations/$path") {
                val u = user; val m = merchant(body, group); val acc = account(u, body.long("productId")); val amount = body.double("amount")
                if (group == "WITHDRAWAL") checkFunds(acc, amount, group)
                command(u) {
                    val op = if (group == "WITHDRAWAL") charge(acc, amount, group, "PARTNER_WITHDRAWAL", "CASH",
                        party(m.string("merchantName"), null), m.string("partner")) else null
                    val o = json(mapOf("id" to next(), "group" to group, "accountId" to acc.id, "amount" to amount, "opId" to op?.id,
                        "referenceNumber" to digits(10), "serviceCharge" to feeOf(group),
                        // the app reads this one with its ISO formatter: milliseconds and offset
                        "validUntil" to now().plusHours(validity()).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")),
                        "status" to "PENDING"))
                    partnerOps += o
                    mapOf("id" to o.long("id"), "referenceNumber" to o.string("referenceNumber"), "serviceCharge" to o.double("serviceCharge"),
                        "validUntil" to o.string("validUntil"))
                }
            }
            on("DELETE", "/api/customer/accounts/partner-operations/$path/{id}") {
                val u = user
                val o = partnerOps.firstOrNull { it.long("id") == id(0) && it.string("group") == group && it.string("status") == "PENDING" &&
                    accountsOf(u).any { a -> a.id == it.long("accountId") } } ?: throw ApiException(404, "OPERATION_NOT_FOUND")
                command(u, otp = false) {
                    o.addProperty("status", "CANCELED")
                    if (group == "WITHDRAWAL") accounts.first { it.id == o.long("accountId") }.let { a ->
                        post(a, o.double("amount") + o.double("serviceCharge"), "PARTNER_WITHDRAWAL_CANCEL", "CASH", emptyMap())
                    }
                    null
                }
            }
        }

        on("GET", "/api/customer/addons/atm-cardless-withdrawals") {
            val u = user; val status = q("status")
            val (items, more) = page(cardless.filter { it.long("customerId") == u.id && (status == null || it.string("status") == status) }.reversed())
            mapOf("result" to items, "hasMoreItems" to more)
        }
        on("GET", "/api/customer/addons/atm-cardless-withdrawals/{id}") {
            val u = user; cardless.firstOrNull { it.long("id") == id(0) && it.long("customerId") == u.id } ?: throw ApiException(404, "WITHDRAWAL_NOT_FOUND")
        }
        for ((path, kind) in listOf("customer-withdrawal" to "ATM_CUSTOMER", "non-customer-withdrawal" to "ATM_NON_CUSTOMER")) {
            on("POST", "/api/customer/addons/atm-cardless-withdrawals/$path/calculate-fees") { cardlessFees(body, kind) }
            on("POST", "/api/customer/addons/atm-cardless-withdrawals/$path") {
                val u = user; val acc = account(u, body.long("accountId")); val amount = body.double("amount")
                cardlessFees(body, kind); checkFunds(acc, amount, kind)
                val recipient = body["recipient"]?.takeIf { it.isJsonObject }?.asJsonObject
                if (kind == "ATM_NON_CUSTOMER" && recipient?.string("mobileNumber") == null) missing("recipient")
                command(u) {
                    val op = charge(acc, amount, kind, "ATM_CARDLESS_WITHDRAWAL", "ATM",
                        party((recipient?.let { "${it.string("firstName")} ${it.string("lastName")}" } ?: name(u)), null))
                    val ref = digits(12); val until = ts(now().plusHours(validity()))
                    val item = json(mapOf("id" to next(), "customerId" to u.id, "accountId" to acc.id, "amount" to amount,
                        "customerWithdrawal" to (kind == "ATM_CUSTOMER"), "feeAmount" to feeOf(kind), "referenceNo" to ref,
                        // the pending list reads this one with its ISO formatter: milliseconds and offset
                        "registeredOn" to now().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")), "status" to "PENDING", "qrString" to "ATMCW:$ref:${money(amount)}".takeIf { body.boolean("confirmed") }, "validUntil" to until))
                    cardless += item
                    recipient?.string("mobileNumber")?.let { println("[backend-stub] SMS to $it: cash-out code $ref, valid until $until") }
                    mapOf("operationId" to op.id, "referenceNumber" to ref, "validUntil" to until, "qrString" to item.string("qrString"),
                        "cardlessWithdrawalOperationId" to item.long("id"))
                }
            }
        }
        on("DELETE", "/api/customer/addons/atm-cardless-withdrawals/{id}") {
            val u = user
            val item = cardless.firstOrNull { it.long("id") == id(0) && it.long("customerId") == u.id && it.string("status") == "PENDING" }
                ?: throw ApiException(404, "WITHDRAWAL_NOT_FOUND")
            command(u) {
                item.addProperty("status", "CANCELED")
                post(accounts.first { it.id == item.long("accountId") }, item.double("amount") + item.double("feeAmount"), "ATM_CARDLESS_WITHDRAWAL_CANCEL", "ATM", emptyMap())
                null
            }
        }

        fun debit(u: User, id: Long) = directDebits.firstOrNull { it.long("id") == id && it.long("customerId") == u.id && it.string("status") == "PENDING" }
            ?.also { it.addProperty("expired", LocalDateTime.parse(it.string("validUntil")).isBefore(now())) }
            ?: throw ApiException(404, "DIRECT_DEBIT_NOT_FOUND")
        on("GET", "/api/customer/direct-debits") {
            val u = user; directDebits.filter { it.long("customerId") == u.id && it.string("status") == "PENDING" }.map { debit(u, it.long("id")) }
        }
        on("POST", "/api/customer/direct-debits/{id}/approve") {
            val u = user; val dd = debit(u, id(0)); val acc = account(u, body.long("productId"))
            if (dd.boolean("expired")) throw ApiException(400, "DIRECT_DEBIT_EXPIRED")
            checkFunds(acc, dd.double("amount"), "DIRECT_DEBIT")
            command(u) {
                val op = charge(acc, dd.double("amount"), "DIRECT_DEBIT", "DIRECT_DEBIT", "PAYMENT",
                    party(dd.string("merchantName"), dd.string("merchantReferenceNo")))
                dd.addProperty("status", "SUCCESS"); dd.addProperty("executedOn", ts(now())); dd.addProperty("cbsOperationId", op.id)
                mapOf("operationId" to op.id)
            }
        }
        on("POST", "/api/customer/direct-debits/{id}/reject") {
            val u = user; val dd = debit(u, id(0))
            command(u, otp = false) { dd.addProperty("status", "REJECTED"); dd.addProperty("rejectionReason", "Rejected by customer"); null }
        }

        fun remittance(b: JsonObject) = seedList("remittances").firstOrNull {
            it.long("partnerId") == b.long("partnerId") && it.string("referenceNumber") == b.string("referenceNumber") }
            ?.takeIf { "${it.long("partnerId")}/${it.string("referenceNumber")}" !in claimedRemittances }
            ?: throw ApiException(404, "REMITTANCE_NOT_FOUND", "No unclaimed remittance with this reference")
        on("GET", "/api/customer/addons/remittance/partners") { seed["remittancePartners"] }
        on("POST", "/api/customer/addons/remittance/validate") { user; remittance(body); null }
        on("POST", "/api/customer/addons/remittance/perahub") {
            val u = user; val input = body.jsonObject("remittanceInput"); body.jsonObject("providerInput"); remittance(input)
            command(u) {
                val r = remittance(input)
                val partner = seedList("remittancePartners").first { it.long("id") == r.long("partnerId") }
                claimedRemittances += "${r.long("partnerId")}/${r.string("referenceNumber")}"
                val op = post(main(u), r.double("amount"), "CREDIT_MEMO_TAGGED_MEMO", "OTHER", party(r.string("senderName"), null),
                    service = partner.string("name"), translation = "CREDIT_MEMO_TAGGED_MEMO_REMITTANCE_${partner.string("code")}",
                    attributes = listOf(mapOf("dataType" to "STRING", "type" to "EXTERNAL_PAYMENT_NO", "value" to r.string("referenceNumber")!!),
                        mapOf("dataType" to "STRING", "type" to "EXTERNAL_TAG", "value" to "REMITTANCE_${partner.string("code")}")))
                mapOf("amount" to r.double("amount"), "operationId" to op.id, "partnerId" to r.long("partnerId"),
                    "partnerTransactionId" to digits(10), "referenceNumber" to r.string("referenceNumber"))
            }
        }
    }

    // ---- bills and prepaid load ----

    private fun paymentProduct(code: String?) = seedList("paymentProducts").firstOrNull { it.string("code") == code }
        ?: throw ApiException(404, "PAYMENT_PRODUCT_NOT_FOUND")

    /** The user's favourite billers, first taken from the seed, each with its product and without the product's fields. */
    private fun favouritesOf(u: User) = favourites.getOrPut(u.id) {
        u.favouriteBillers?.list().orEmpty().map { f ->
            val p = paymentProduct(f.string("code"))
            f.deepCopy().apply { addProperty("id", next()); add("paymentProduct", p.deepCopy().apply { remove("dynamicFields") }) }
        }.toMutableList()
    }

    /**
     * A favourite from an add or update request: its product, field values, amount and name (an update without a name keeps
     * the [old] one); the primary value is the product's first field's.
     */
    private fun favourite(b: JsonObject, old: JsonObject? = null): JsonObject {
        val p = product("paymentProducts", b.long("paymentProductId"))
        val values = b["dynamicFields"]?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiException(400, "INVALID_DYNAMIC_FIELDS")
        val name = b.string("name") ?: old?.string("name")
        if (name.isNullOrBlank()) throw ApiException(400, "INVALID_NAME")
        val primary = p["dynamicFields"]?.list().orEmpty().minByOrNull { it.long("orderNo") }?.let { values.string(it.string("code")!!) }
        return JsonObject().apply {
            add("dynamicFields", values.deepCopy()); add("paymentProduct", p.deepCopy().apply { remove("dynamicFields") })
            add("amount", b["amount"]); addProperty("primaryFieldValue", primary); addProperty("name", name)
        }
    }

    private fun charges(p: JsonObject) = money(p.double("bankCharge") + p.double("serviceCharge"))

    private fun productJson(p: JsonObject) = p.deepCopy().apply { addProperty("totalCharges", charges(p)) }

    /** What is wrong with a payment (its amount includes the product's charges); empty when it may go. */
    private fun paymentErrors(b: JsonObject): List<String> {
        val p = paymentProduct(b.string("serviceCode"))
        val values = b["dynamicFieldValues"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val net = b.double("amount") - charges(p)
        val errors = mutableListOf<String>()
        if (p.string("paymentGroup") != b.string("paymentGroup")) errors += "Wrong payment group"
        if (net < p.double("minAmount") || net > p.double("maxAmount")) errors += "Amount must be between ${p.double("minAmount")} and ${p.double("maxAmount")}"
        for (f in p["dynamicFields"]?.list().orEmpty()) {
            val v = values.string(f.string("code")!!)
            when {
                v.isNullOrEmpty() -> if (f.boolean("required")) errors += "${f.string("name")} is required"
                f.string("maxLength") != null && v.length > f.long("maxLength") -> errors += "${f.string("name")} is too long"
                f.string("type") == "NUMERIC" && !v.all { it.isDigit() } -> errors += "${f.string("name")} must be a number"
                f["options"]?.isJsonArray == true && f["options"].list().none { it.string("value") == v } -> errors += "${f.string("name")} is not a valid choice"
            }
        }
        return errors
    }

    private fun payments() {
        on("GET", "/api/customer/payments/categories") {
            seedList("paymentProducts").filter { it.string("paymentGroup") == q("group") }.map { it.string("category") }.distinct()
        }
        on("GET", "/api/customer/payments/categories/details") { seedList("paymentCategories").filter { it.string("paymentGroup") == q("group") } }
        on("GET", "/api/customer/payments/products") {
            val search = q("search")?.lowercase().orEmpty()
            seedList("paymentProducts").filter { it.string("paymentGroup") == q("group") &&
                (it.string("name")!!.lowercase().contains(search) || it.string("category")!!.lowercase().contains(search)) }.map(::productJson)
        }
        on("GET", "/api/customer/payments/products/{id}") { productJson(product("paymentProducts", id(0))) }
        on("GET", "/api/customer/payments/favourites") {
            mapOf("result" to favouritesOf(user).take(q("pageSize")?.toInt() ?: 50))
        }
        on("POST", "/api/customer/payments/favourites") {
            val u = user; val f = favourite(body).apply { addProperty("id", next()) }
            command(u, otp = false) { favouritesOf(u) += f; mapOf("id" to f.long("id")) }
        }
        on("PUT", "/api/customer/payments/favourites/{id}") {
            val u = user; val id = id(0); val list = favouritesOf(u)
            val i = list.indexOfFirst { it.long("id") == id }.takeIf { it >= 0 } ?: throw ApiException(404, "FAVOURITE_NOT_FOUND")
            val f = favourite(body, list[i]).apply { addProperty("id", id) }
            command(u, otp = false) { list[i] = f; null }
        }
        on("DELETE", "/api/customer/payments/favourites/{id}") {
            val u = user; val id = id(0)
            if (favourites[u.id]?.any { it.long("id") == id } != true) throw ApiException(404, "FAVOURITE_NOT_FOUND")
            command(u, otp = false) { favourites[u.id]!!.removeIf { it.long("id") == id }; null }
        }
        on("GET", "/api/customer/payments/mobile-breakdown") {
            val local = q("mobile")?.replace(Regex("[^0-9]"), "")?.let { if (it.startsWith("63")) "0" + it.drop(2) else if (it.matches(Regex("9[0-9]{9}"))) "0$it" else it }
            if (local == null || !local.matches(Regex("09[0-9]{9}"))) throw ApiException(400, "INVALID_MOBILE_NUMBER")
            val net = seed["mobilePrefixes"].asJsonObject[local.take(4)]?.asJsonObject ?: throw ApiException(404, "UNKNOWN_MOBILE_NETWORK")
            mapOf("brand" to net.string("brand"), "carrier" to net.string("carrier"), "localFormat" to local)
        }
        on("POST", "/api/customer/payments/calculate-fees") {
            val p = paymentProduct(body.string("serviceCode")); mapOf("bankCharge" to p.double("bankCharge"), "serviceCharge" to p.double("serviceCharge"))
        }
        on("POST", "/api/customer/payments/validate") {
            val errors = paymentErrors(body); mapOf("errorMessages" to errors, "paymentValid" to errors.isEmpty())
        }
        on("POST", "/api/customer/payments") {
            val u = user; val b = body; val acc = account(u, b.long("productId")); val p = paymentProduct(b.string("serviceCode"))
            paymentErrors(b).firstOrNull()?.let { throw ApiException(400, "INVALID_PAYMENT", it) }
            val amount = b.double("amount")
            if (acc.balance < amount - 1e-9) throw ApiException(400, "INSUFFICIENT_FUNDS", "Not enough balance")
            val values = b["dynamicFieldValues"]?.asJsonObject ?: JsonObject()
            command(u) {
                val code = if (p.string("paymentGroup") == "TOP_UP") "EXTERNAL_PAYMENT_ELOAD" else "BILL_PAYMENT"
                val target = party(p.string("name"), values.entrySet().firstOrNull()?.value?.asString)
                val op = post(acc, -(amount - charges(p)), code, "PAYMENT", target, service = p.string("name"),
                    attributes = values.entrySet().map { (k, v) -> mapOf("dataType" to "STRING", "type" to k, "value" to v.asString) })
                if (charges(p) > 0) post(acc, -charges(p), "FEE_BILL", "FEE", target, "BILL")
                mapOf("operationId" to op.id, "invoiceNumber" to "INV${op.id}")
            }
        }
    }

    // ---- loans ----

    private fun periodsPerYear(interval: String) = when (interval) {
        "DAILY" -> 365; "WEEKLY" -> 52; "FORTNIGHTLY" -> 26; "QUARTERLY" -> 4; "SEMIANNUAL" -> 2; "YEARLY" -> 1
        "SEMIMONTHLY_1_16", "SEMIMONTHLY_15_30", "SEMIMONTHLY_GRANT_DATE" -> 24; else -> 12
    }

    /** The periodic rate at which [n] payments of [payment] repay [received] (bisection). */
    private fun irr(received: Double, payment: Double, n: Int): Double {
        var lo = 0.0; var hi = 1.0
        repeat(100) {
            val r = (lo + hi) / 2
            if ((1..n).sumOf { payment / Math.pow(1 + r, it.toDouble()) } > received) lo = r else hi = r
        }
        return lo
    }

    /** Prices a loan of [type]: add-on rate (monthly, on the principal) or annual rate (annuity). */
    private fun simulate(type: JsonObject, principal: Double, n: Int, interval: String): Map<String, Any?> {
        if (principal < type.double("minAmount") || principal > type.double("maxAmount") || n < type.long("minTerm") || n > type.long("maxTerm"))
            throw ApiException(400, "INVALID_LOAN_PARAMETERS", "Amount or term out of range")
        if (interval !in type["paymentIntervals"].asJsonArray.map { it.asString }) throw ApiException(400, "INVALID_PAYMENT_INTERVAL")
        val ppy = periodsPerYear(interval); val rate = type.double("interestRate")
        val payment = if (type.string("interestType") == "ADD_ON_RATE") principal * (1 + rate / 100 * n * 12 / ppy) / n
            else (rate / 100 / ppy).let { r -> if (r == 0.0) principal / n else principal * r / (1 - Math.pow(1 + r, -n.toDouble())) }
        val fees = money(principal * type.double("feePercent") / 100)
        val total = money(payment * n)
        return mapOf("averageAmortizationAmount" to money(payment), "interestRate" to rate, "paymentInterval" to interval,
            "principalAmount" to principal, "releaseAmount" to money(principal - fees), "totalAmortizationNumber" to n,
            "totalRepayment" to total, "totalCost" to money(total - principal + fees),
            "eirPeriodic" to money(irr(principal - fees, payment, n) * 100), "eirAnnual" to money(irr(principal - fees, payment, n) * ppy * 100),
            "grossEirAnnual" to money(irr(principal, payment, n) * ppy * 100),
            "productType" to mapOf("description" to type.string("description"), "id" to type.long("id"), "name" to type.string("name"),
                "imageUrl" to type.string("imageUrl"), "interestType" to type.string("interestType")))
    }

    private fun loanApplication(u: User, id: Long) =
        loanApplications.firstOrNull { it.long("id") == id && it.long("customerId") == u.id } ?: throw ApiException(404, "APPLICATION_NOT_FOUND")

    private fun loanType(id: Long) = seedList("loanProductTypes").firstOrNull { it.long("id") == id } ?: throw ApiException(404, "PRODUCT_NOT_FOUND")

    private fun preApproved(u: User): JsonObject = u.preApprovedLoan?.also {
        if (it.string("id") == null) { it.addProperty("id", next()); it.addProperty("status", "PENDING"); it.addProperty("customerId", u.id) }
    } ?: throw ApiException(404, "NOT_FOUND_BY_SECONDARY_KEY", "No pre-approved loan")

    private fun loan(u: User, id: Long) = loans.firstOrNull { it.long("id") == id && it.long("customerId") == u.id } ?: throw ApiException(404, "LOAN_NOT_FOUND")

    /** A loan's schedule: one row per installment, with what is still owed on it. */
    private fun schedule(l: JsonObject): List<Map<String, Any>> {
        val paid = l["paid"].asJsonArray.map { it.asDouble }; val start = LocalDate.parse(l.string("createdOn"))
        val months = 12 / periodsPerYear(l.string("paymentInterval")!!).coerceAtMost(12)
        return paid.mapIndexed { i, p ->
            val due = start.plusMonths(((i + 1) * months).toLong())
            val owed = money(l.double("payment") - p)
            mapOf("amortizationNumber" to i + 1, "dueDate" to due.toString(), "totalAmount" to l.double("payment"), "totalBalance" to owed,
                "principalBalance" to money(owed * l.double("principal") / l.double("totalRepayment")), "totalExcessAmount" to 0.0,
                "status" to when { owed <= 0 -> "PAID"; due.isBefore(LocalDate.now()) -> "OVERDUE"; i == paid.indexOfFirst { it < l.double("payment") } -> "DUE"; else -> "UNPAID" })
        }
    }

    private fun loanSummary(l: JsonObject): Map<String, Any?> {
        val rows = schedule(l); val open = rows.filter { it["status"] != "PAID" }; val next = open.firstOrNull()
        val balance = money(open.sumOf { it["totalBalance"] as Double })
        return mapOf("id" to l.long("id"), "customerId" to l.long("customerId"), "productName" to l.string("productName"), "productNumber" to l.string("productNumber"),
            "createdOn" to l.string("createdOn"), "balance" to balance, "totalBalance" to balance, "holdsBalance" to 0.0,
            "principalBalance" to money(open.sumOf { it["principalBalance"] as Double }), "nextPaymentAmount" to (next?.get("totalAmount") ?: 0.0),
            "nextPaymentBalance" to (next?.get("totalBalance") ?: 0.0), "nextPaymentDate" to next?.get("dueDate"),
            "noOfDaysToNextPayment" to (next?.let { java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(it["dueDate"] as String)) } ?: 0),
            "nonPaidAmortizationCount" to open.size, "nonPaidAmortizationsCount" to open.size, "overdue" to open.any { it["status"] == "OVERDUE" },
            "overpaid" to false, "paymentPeriod" to rows.size, "previousPaymentDate" to l.string("createdOn"), "totalPendingPayments" to balance,
            "status" to if (open.isEmpty()) "CLOSED" else "ACTIVE")
    }

    private fun loans() {
        on("GET", "/api/customer/addons/loans/products/types") { seed["loanProductTypes"] }
        for (suffix in listOf("", "/details")) on("GET", "/api/customer/addons/loans/products/types/{id}$suffix") {
            val t = loanType(id(0)); t["details"].asJsonObject.deepCopy().apply { addProperty("id", t.long("id")); addProperty("name", t.string("name")) }
        }
        on("POST", "/api/customer/addons/loans/simulations") {
            user; val b = body; val n = b.long("totalAmortizationNumber").toInt(); val interval = b.string("paymentInterval") ?: missing("paymentInterval")
            val types = b.string("productTypeId")?.let { listOf(loanType(it.toLong())) }
                ?: seedList("loanProductTypes").filter { b.string("productCategoryId") == null || it.string("categoryId") == b.string("productCategoryId") }
            types.mapNotNull { runCatching { simulate(it, b.double("principalAmount"), n, interval) }.getOrNull() }
                .ifEmpty { throw ApiException(400, "INVALID_LOAN_PARAMETERS", "No product fits this amount and term") }
        }
        on("POST", "/api/customer/addons/loans/applications") {
            val u = user; val b = body; val type = loanType(b.long("productTypeId"))
            val sim = simulate(type, b.double("principalAmount"), b.long("totalAmortizationNumber").toInt(), b.string("paymentInterval") ?: missing("paymentInterval"))
            if (b.double("grossMonthlyIncome") <= 0) throw ApiException(400, "INVALID_INCOME")
            command(u, otp = false) {
                val app = json(sim - "productType" - "totalRepayment" + mapOf("id" to next(), "customerId" to u.id, "productTypeId" to type.long("id"),
                    "productTypeName" to type.string("name"), "status" to "PENDING", "submittedOn" to null, "referenceNo" to digits(10), "fileAttributes" to emptyList<Any>()))
                loanApplications += app
                mapOf("applicationId" to app.long("id"))
            }
        }
        on("GET", "/api/customer/addons/loans/applications/{id}") { loanApplication(user, id(0)) }
        on("GET", "/api/customer/addons/loans/products/categories") { user; seed["loanProductCategories"] }
        on("GET", "/api/customer/addons/loans/applications") { val u = user; loanApplications.filter { it.long("customerId") == u.id } }
        on("PUT", "/api/customer/addons/loans/applications/{id}") {
            val app = loanApplication(user, id(0)); val b = body
            for (key in listOf("customFieldValues", "requiredDocumentValues")) app.add(key, b[key] ?: missing(key))
            app
        }
        on("POST", "/api/customer/addons/loans/applications/{id}/files") {
            val app = loanApplication(user, id(0)); val (name, _) = parts().values.firstOrNull() ?: missing("file")
            val fileId = next()
            app.getAsJsonArray("fileAttributes").add(json(mapOf("id" to fileId, "key" to mapOf("type" to "FILE", "id" to fileId),
                "attributeName" to name, "applicationId" to app.long("id").toString(), "attributeValues" to listOf(fileId))))
            mapOf("fileId" to fileId)
        }
        on("DELETE", "/api/customer/addons/loans/applications/{id}/files/{fileId}") {
            val files = loanApplication(user, id(0)).getAsJsonArray("fileAttributes")
            if (!files.removeAll { it.asJsonObject.long("id") == id(1) }) throw ApiException(404, "FILE_NOT_FOUND")
            null
        }
        on("POST", "/api/customer/addons/loans/applications/{id}/submit") {
            val u = user; val app = loanApplication(u, id(0))
            if (app.string("status") != "PENDING") throw ApiException(400, "APPLICATION_ALREADY_SUBMITTED")
            command(u) {
                app.addProperty("status", "SUBMITTED"); app.addProperty("submittedOn", LocalDate.now().toString())
                mapOf("referenceNo" to app.string("referenceNo")!!.toLong())
            }
        }
        on("POST", "/api/customer/addons/loans/customer-data") {
            val u = user; val b = body
            val email = b.string("email") ?: missing("email"); b.string("incomeSourceAmount") ?: missing("incomeSourceAmount")
            command(u, otp = false) {
                u.details.addProperty("email", email); u.details.add("incomeSourceAmount", b["incomeSourceAmount"])
                b.string("alternateMobileNo")?.let { u.details.addProperty("alternateMobileNo", it) }
                null
            }
        }
        on("GET", "/api/customer/addons/loans/pre-approved") { preApproved(user) }
        on("GET", "/api/customer/addons/loans") {
            val u = user; loans.filter { it.long("customerId") == u.id }.map(::loanSummary).filter { q("active") != "true" || it["status"] != "CLOSED" }
        }
        on("GET", "/api/customer/addons/loans/dt/{id}") {
            val l = loan(user, id(0))
            loanSummary(l) + mapOf("interestRate" to l.double("interestRate"), "monthlyInterestRate" to l.double("interestRate"), "fees" to l["fees"],
                "interestAmount" to money(l.double("totalRepayment") - l.double("principal")), "paymentInterval" to l.string("paymentInterval"),
                "principalAmount" to l.double("principal"), "releaseAmount" to l.double("release"), "totalAmortizationNumber" to l["paid"].asJsonArray.size(),
                "totalRepayment" to l.double("totalRepayment"), "penalty" to null, "advanceInterestAmount" to money(l.double("totalRepayment") - l.double("principal")),
                "nextPaymentPrincipalAmount" to (schedule(l).firstOrNull { it["status"] != "PAID" }?.get("principalBalance") ?: 0.0),
                "lastPaymentPrincipalAmount" to money(l.double("principal") / l["paid"].asJsonArray.size()))
        }
        on("GET", "/api/customer/addons/loans/dt/{id}/amortizations") { schedule(loan(user, id(0))) }
        on("GET", "/api/customer/addons/loans/{id}/prints/{type}/status") { printable(user, id(0), p(1)); "COMPLETED" }
        on("GET", "/api/customer/addons/loans/{id}/prints/{type}") {
            val l = printable(user, id(0), p(1))
            Raw("${p(1).replace('_', ' ')}\nLoan ${l.string("productNumber") ?: l.long("id")}\nPrincipal: ${l.double("principalAmount")}\n" +
                "Installments: ${l.string("totalAmortizationNumber")} x ${l.double("nextPaymentAmount")}\nTotal repayment: ${l.double("totalRepayment")}\n")
        }
        on("POST", "/api/customer/addons/loans/dt/{id}/release") {
            val u = user; val pre = preApproved(u)
            if (pre.long("id") != id(0) || pre.string("status") != "PENDING") throw ApiException(400, "LOAN_NOT_RELEASABLE")
            command(u) {
                val n = pre.long("totalAmortizationNumber").toInt(); val number = digits(12)
                val l = json(mapOf("id" to next(), "customerId" to u.id, "productName" to pre.string("productName"), "productNumber" to number,
                    "principal" to pre.double("principalAmount"), "interestRate" to pre.double("interestRate"), "paymentInterval" to pre.string("paymentInterval"),
                    "payment" to pre.double("nextPaymentAmount"), "totalRepayment" to pre.double("totalRepayment"), "release" to pre.double("releaseAmount"),
                    "createdOn" to LocalDate.now().toString(), "paid" to List(n) { 0.0 })).apply { add("fees", pre["fees"]) }
                loans += l
                pre.addProperty("status", "SUBMITTED"); pre.addProperty("productId", l.long("id")); pre.addProperty("productNumber", number)
                mapOf("loanId" to l.long("id"))
            }
        }
        on("POST", "/api/customer/addons/loans/dt/{id}/disburse") {
            val u = user; val pre = preApproved(u)
            if (pre.long("id") != id(0) || pre.string("status") != "SUBMITTED" || pre.has("disbursedOn")) throw ApiException(400, "LOAN_NOT_DISBURSABLE")
            command(u) {
                val op = post(main(u), pre.double("releaseAmount"), "LOAN_DISBURSEMENT", "TRANSFER", party(pre.string("productName"), pre.string("productNumber")))
                pre.addProperty("disbursedOn", LocalDate.now().toString())
                mapOf("operationId" to op.id, "loanId" to pre.long("productId"))
            }
        }
        on("POST", "/api/customer/addons/loans/dt/{id}/advance-payments") {
            val u = user; val l = loan(u, id(0)); val acc = account(u, body.long("accountId")); val amount = body.double("amount")
            if (amount <= 0 || amount > (loanSummary(l)["balance"] as Double) + 1e-9) throw ApiException(400, "INVALID_AMOUNT")
            checkFunds(acc, amount, "LOAN_PAYMENT")
            command(u) {
                val op = post(acc, -amount, "TRANSFER_FUNDS_LOAN_PAYMENT", "TRANSFER", party(l.string("productName"), l.string("productNumber")))
                var left = amount; val paid = l["paid"].asJsonArray
                for (i in 0 until paid.size()) {
                    val add = minOf(left, l.double("payment") - paid[i].asDouble); if (add <= 0) continue
                    paid.set(i, com.google.gson.JsonPrimitive(money(paid[i].asDouble + add))); left -= add
                }
                mapOf("operationId" to op.id)
            }
        }
        on("POST", "/api/customer/addons/loans/{id}/questionnaires/start") {
            val u = user; if (preApproved(u).long("id") != id(0)) throw ApiException(404, "LOAN_NOT_FOUND")
            questionnaires[id(0)] = 0; question(0)
        }
        for (last in listOf(false, true)) on("POST", "/api/customer/addons/loans/{id}/questionnaires/answers" + if (last) "/last" else "") {
            user; val at = questionnaires[id(0)] ?: throw ApiException(400, "QUESTIONNAIRE_NOT_STARTED")
            val q = seedList("questionnaire")[at]
            if ((body.string("questionId") ?: body.string("questionnaireId"))?.toLong() != q.long("id")) throw ApiException(400, "WRONG_QUESTION")
            val answer = body.get("value") ?: body.get("answer")
            if (q.string("type") == "SINGLE_CHOICE" && q["options"].list().none { it.string("code") == answer?.asString }) throw ApiException(400, "INVALID_ANSWER")
            val isLast = at == seedList("questionnaire").size - 1
            if (isLast != last) throw ApiException(400, if (last) "QUESTIONNAIRE_NOT_FINISHED" else "NO_MORE_QUESTIONS")
            questionnaires[id(0)] = at + 1
            if (last) null else question(at + 1)
        }
    }

    private fun printable(u: User, id: Long, type: String): JsonObject {
        if (type !in listOf("PROMISSORY_NOTE", "DISCLOSURE_STATEMENT")) throw ApiException(400, "INVALID_PRINT_TYPE")
        return u.preApprovedLoan?.takeIf { it.string("id") == id.toString() } ?: loan(u, id).let { l ->
            json(mapOf("productNumber" to l.string("productNumber"), "principalAmount" to l.double("principal"), "nextPaymentAmount" to l.double("payment"),
                "totalAmortizationNumber" to l["paid"].asJsonArray.size(), "totalRepayment" to l.double("totalRepayment")))
        }
    }

    private fun question(i: Int): JsonObject {
        val all = seedList("questionnaire")
        return all[i].deepCopy().apply {
            addProperty("position", i + 1); addProperty("last", i == all.size - 1)
            addProperty("remainingQuestions", all.size - i - 1); addProperty("totalNumberOfQuestions", all.size)
        }
    }

    // ---- insurance, telemedicine, verification, credit score, rewards ----

    private fun product(list: String, id: Long) = seedList(list).firstOrNull { it.long("id") == id } ?: throw ApiException(404, "PRODUCT_NOT_FOUND")

    private fun nextPayment(interval: String?): LocalDate? = when (interval) {
        "MONTHLY" -> LocalDate.now().plusMonths(1); "QUARTERLY" -> LocalDate.now().plusMonths(3); "YEARLY" -> LocalDate.now().plusYears(1)
        else -> null
    }

    private fun payInsurance(c: Call, onBehalfOf: Boolean): Map<String, Any?> {
        val u = c.user; val b = c.body; val p = product("insuranceProducts", b.long("insuranceProductId"))
        val acc = account(u, b.long("productId")); val interval = b.string("paymentInterval") ?: missing("paymentInterval")
        if (interval !in p["paymentIntervals"].asJsonArray.map { it.asString }) throw ApiException(400, "INVALID_PAYMENT_INTERVAL")
        if (onBehalfOf && !p.boolean("allowPaymentOnBehalfOf")) throw ApiException(400, "ON_BEHALF_OF_NOT_ALLOWED")
        val amount = when (interval) { "MONTHLY" -> p.double("monthlyPayment"); "YEARLY" -> p.double("yearlyPayment"); else -> p.double("oneTimePayment") }
        checkFunds(acc, amount, "INSURANCE")
        val beneficiary = b["beneficiaryDetails"]?.takeIf { it.isJsonObject }?.asJsonObject
        return command(u) {
            val op = charge(acc, amount, "INSURANCE", "INSURANCE_PAYMENT", "PAYMENT", party(p.string("name"), null), p.string("provider"))
            val next = nextPayment(interval)?.toString()
            val attrs = mapOf("NEXT_PAYMENT_DATE" to next, "PAYMENT_AMOUNT" to amount.toString())
            insurance += json(mapOf("id" to next(), "customerId" to u.id, "accountId" to acc.id, "opId" to op.id, "amount" to amount,
                "beneficiaryFullName" to (b.string("beneficiaryFullName") ?: beneficiary?.let { "${it.string("firstName")} ${it.string("lastName")}" } ?: ""),
                "beneficiaryRelationship" to (b.string("beneficiaryRelationship") ?: beneficiary?.string("relationship") ?: ""),
                "insuranceProductId" to p.long("id"), "insuranceProductName" to p.string("name"), "occupation" to (b.string("occupation") ?: ""),
                "referenceNo" to "INS${op.id}", "ecocNo" to digits(10), "registeredOn" to ts(now()), "paymentInterval" to interval,
                "onBehalfOf" to onBehalfOf, "nextPaymentDate" to (next ?: ""), "provider" to p.string("provider"), "providerAttributes" to attrs,
                "status" to "ACTIVE", "cancellable" to true)).apply { for (k in listOf("onBehalfOfDetails", "dependents")) b[k]?.let { add(k, it) } }
            mapOf("operationId" to op.id, "referenceNumber" to "INS${op.id}", "providerAttributes" to attrs,
                "refundable" to (p["coolOffDays"] != null), "coolOffPeriod" to (p["coolOffDays"]?.asInt ?: 0))
        }
    }

    private fun payTelemedicine(c: Call, onBehalfOf: Boolean): Map<String, Any?> {
        val u = c.user; val b = c.body; val p = product("telemedicineProducts", b.long("telemedicineProductId"))
        val acc = account(u, b.long("productId"))
        if (onBehalfOf && !p.boolean("onBehalfOfAllowed")) throw ApiException(400, "ON_BEHALF_OF_NOT_ALLOWED")
        val family = b["familyAddOns"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        if (family.size() > p["maxNumberOfFamilyMembers"].asInt) throw ApiException(400, "TOO_MANY_FAMILY_MEMBERS")
        val interval = b.string("paymentInterval") ?: if (onBehalfOf) "MONTHLY" else "ONE_TIME" // on behalf of others: numOfMonths of the monthly price
        val option = p["paymentOptions"].list().firstOrNull { it.string("paymentInterval") == interval } ?: throw ApiException(400, "INVALID_PAYMENT_INTERVAL")
        val months = if (onBehalfOf) b.long("numOfMonths").toInt() else 1
        val amount = money((option.double("amount") + family.size() * (option.string("familyAddOnAmount")?.toDouble() ?: 0.0)) * months)
        checkFunds(acc, amount, "TELEMEDICINE")
        return command(u) {
            val op = charge(acc, amount, "TELEMEDICINE", "TELEMEDICINE_PAYMENT", "PAYMENT", party(p.string("name"), null), p.string("provider"))
            val ref = "${Random.nextInt(1, 10)}${digits(9)}" // the on-behalf answer carries it as a number
            val item = json(mapOf("id" to next(), "customerId" to u.id, "accountId" to acc.id, "amount" to amount, "referenceNo" to ref,
                "registeredOn" to ts(now()), "telemedicineProductId" to p.long("id"), "telemedicineProductName" to p.string("name"), "cancellable" to true,
                "effectiveStartDate" to LocalDate.now().toString(), "expirationDate" to LocalDate.now().plusMonths(p["coverageInMonths"].asLong * months).toString(),
                "nextPaymentDate" to nextPayment(interval)?.toString(), "onBehalfOf" to onBehalfOf, "paymentInterval" to interval,
                "policyNumber" to "TM$ref", "status" to "ACTIVE")).apply {
                add("familyMembers", family); b["onBehalfOfDetails"]?.let { add("onBehalfOfDetails", it) }
            }
            telemedicine += item
            mapOf("operationId" to op.id, "referenceNumber" to if (onBehalfOf) ref.toLong() else ref,
                "telemedicineOperationId" to item.long("id"), "amount" to amount)
        }
    }

    private fun addons() {
        on("GET", "/api/customer/addons/insurance/products") { seed["insuranceProducts"] }
        on("GET", "/api/customer/addons/insurance/products/{id}/details") { product("insuranceProducts", id(0)) }
        on("POST", "/api/customer/addons/insurance") { payInsurance(this, false) }
        on("POST", "/api/customer/addons/insurance/sunlife") { payInsurance(this, false) }
        on("POST", "/api/customer/addons/insurance/on-behalf-of") { payInsurance(this, true) }
        on("POST", "/api/customer/addons/insurance/sunlife/on-behalf-of") { payInsurance(this, true) }
        on("GET", "/api/customer/addons/insurance/operations") {
            val u = user; val statuses = query["status"] ?: emptyList()
            val (items, more) = page(insurance.filter { it.long("customerId") == u.id && (statuses.isEmpty() || it.string("status") in statuses) }.reversed())
            mapOf("result" to items, "hasMoreItems" to more)
        }
        on("DELETE", "/api/customer/addons/insurance/operations/{id}") {
            val u = user
            val item = insurance.firstOrNull { it.long("id") == id(0) && it.long("customerId") == u.id && it.string("status") == "ACTIVE" }
                ?: throw ApiException(404, "INSURANCE_NOT_FOUND")
            command(u) { item.addProperty("status", "CANCELLED"); item.addProperty("cancellable", false); null }
        }
        on("GET", "/api/customer/addons/telemedicine/products") { seed["telemedicineProducts"] }
        on("GET", "/api/customer/addons/telemedicine/operations") {
            val u = user; val (items, more) = page(telemedicine.filter { it.long("customerId") == u.id }.reversed())
            mapOf("result" to items, "hasMoreItems" to more)
        }
        on("POST", "/api/customer/addons/telemedicine") { payTelemedicine(this, false) }
        on("POST", "/api/customer/addons/telemedicine/ruralnet") { payTelemedicine(this, false) }
        on("POST", "/api/customer/addons/telemedicine/ruralnet/on-behalf-of") { payTelemedicine(this, true) }
        on("POST", "/api/customer/addons/telemedicine/operations/{id}/cancel") {
            val u = user
            val item = telemedicine.firstOrNull { it.long("id") == id(0) && it.long("customerId") == u.id && it.string("status") == "ACTIVE" }
                ?: throw ApiException(404, "TELEMEDICINE_NOT_FOUND")
            command(u, otp = false) { item.addProperty("status", "CANCELLED"); item.addProperty("cancellable", false); null }
        }

        on("GET", "/api/customer/addons/verifications") { mapOf("status" to user.verification) }
        on("POST", "/api/customer/addons/verifications") {
            val u = user
            // An approved verification of a customer still restricted may start again, as the app's upgrade asks.
            if (u.verification == "IN_PROGRESS" || (u.verification == "APPROVED" && u.subgroup != "RESTRICTED")) throw ApiException(400, "VERIFICATION_ALREADY_STARTED")
            command(u, otp = false) {
                files.entries.removeIf { it.value.first == u.id }
                mapOf("verificationId" to next(), "verificationReferenceNo" to digits(10))
            }
        }
        on("POST", "/api/customer/addons/verifications/files") {
            val u = user; val tag = q("tag") ?: missing("tag"); val file = parts()["file"]?.second ?: missing("file")
            if (q("replace") == "true") files.entries.removeIf { it.value.first == u.id && it.value.second == tag }
            files[next()] = Triple(u.id, tag, file); null
        }
        on("PUT", "/api/customer/addons/verifications/document") {
            val u = user; body.string("documentNumber") ?: missing("documentNumber")
            // The review sends the form before the document step: no document chosen yet, nothing to keep.
            if (body.string("documentNumber") == "" && body.long("documentTypeId") == -1L) return@on null
            u.details.add("document", JsonObject().apply { addProperty("documentTypeCode", seedList("documentTypes")
                .firstOrNull { it.long("id") == body.long("documentTypeId") }?.string("documentCode") ?: throw ApiException(400, "INVALID_DOCUMENT_TYPE")) })
            null
        }
        on("POST", "/api/customer/addons/verifications/start") {
            // The bank's review is not rebuilt: with a photo and a document front uploaded, the upgrade is approved at once.
            val u = user; val tags = files.values.filter { it.first == u.id }.map { it.second }
            if ("CUSTOMER_PHOTO" !in tags || "DOCUMENT_FRONT_PHOTO" !in tags) throw ApiException(400, "VERIFICATION_FILES_MISSING")
            u.verification = "APPROVED"; u.subgroup = "REGULAR"; if (u.status == "SUSPENDED") u.status = "ACTIVE"; null
        }
        on("GET", "/api/customer/addons/rewards/findshare/allowed-urls") { user; seed["findshare"].asJsonObject["allowedUrls"] }
        on("GET", "/api/customer/addons/rewards/findshare/url") { Raw(seed["findshare"].asJsonObject.string("url") + "?ref=" + user.referrerNumber) }
        on("GET", "/api/customer/addons/score") {
            mapOf("score" to (user.score ?: throw ApiException(404, "NOT_FOUND_BY_SECONDARY_KEY", "Credit score not activated")))
        }
        on("POST", "/api/customer/addons/score") {
            // A score from the customer's own activity: 300 to 850, by balance and by the number of operations.
            val u = user; val acc = accountsOf(u)
            // The score here comes only from the stub's own stored balances and operation count.
            // For example, a balance of 5000 and 12 operations give 300 + 5 + 120 = 425. The caps
            // hold it between 300 and 850.
            u.score = (300 + minOf(300.0, acc.sumOf { it.balance } / 1000) + minOf(250, acc.sumOf { it.ops.size } * 10)).toLong()
            mapOf("score" to u.score)
        }
    }

    // ---- missions, goals and rewards ----

    /** When a user's goal became redeemable: it can be claimed for its redeemHours from then. */
    private val redeemableSince = mutableMapOf<Pair<Long, Long>, LocalDateTime>()

    private fun goalStates(userId: Long) = goals.getOrPut(userId) {
        seedList("programs").flatMap { it["missions"].list() }.flatMap { it["goals"].list() }
            .associate { it.long("goalId") to (it.string("status") ?: "PENDING") }.toMutableMap()
    }

    /** A goal with a trigger becomes redeemable when the customer books an operation of that code. */
    private fun progressGoals(userId: Long, code: String) {
        val states = goalStates(userId)
        seedList("programs").flatMap { it["missions"].list() }.flatMap { it["goals"].list() }
            .filter { it.string("trigger") == code && states[it.long("goalId")] in listOf("PENDING", "STARTED") }
            .forEach { states[it.long("goalId")] = "REDEEMABLE"; redeemableSince[userId to it.long("goalId")] = LocalDateTime.now() }
    }

    private fun missionJson(u: User, m: JsonObject): Map<String, Any?> {
        val states = goalStates(u.id); val gs = m["goals"].list().map { states[it.long("goalId")] }
        val claimed = m["goals"].list().filter { states[it.long("goalId")] == "COMPLETED" }
        return mapOf("claimedGoalsAmount" to claimed.sumOf { it.double("reward") }, "claimedGoalsCount" to claimed.size, "customerId" to u.id,
            "description" to m.string("description"), "executionCounter" to 1, "executionId" to m.long("missionId"), "missionId" to m.long("missionId"),
            "name" to m.string("name"), "orderNo" to m.double("orderNo"), "reward" to m.double("reward"), "enabled" to true,
            "status" to when { gs.all { it == "COMPLETED" } -> "COMPLETED"; gs.all { it == "PENDING" } -> "PENDING"; else -> "STARTED" })
    }

    private fun goalsJson(u: User, m: JsonObject) = m["goals"].list().map {
        val status = goalStates(u.id)[it.long("goalId")]
        mapOf("customerId" to u.id, "goalId" to it.long("goalId"), "missionId" to m.long("missionId"), "name" to it.string("name"),
            "orderNo" to it.double("orderNo"), "reward" to it.double("reward"), "status" to status, "executionId" to m.long("missionId"),
            "hoursBeforeExpiration" to if (status != "REDEEMABLE") null else it.long("redeemHours") -
                java.time.Duration.between(redeemableSince.getOrPut(u.id to it.long("goalId")) { LocalDateTime.now() }, LocalDateTime.now()).toHours())
    }

    private fun mission(id: Long) = seedList("programs").flatMap { it["missions"].list() }.firstOrNull { it.long("missionId") == id }
        ?: throw ApiException(404, "MISSION_NOT_FOUND")

    private fun reward(u: User, amount: Double, what: String): Op {
        rewards[u.id] = (rewards[u.id] ?: 0.0) + amount
        return post(main(u), amount, "REWARD", "OTHER", party(what, null))
    }

    private fun gamification() {
        on("GET", "/api/customer/gamification/programs/details") {
            val u = user
            seedList("programs").map { p ->
                val missions = p["missions"].list().map { missionJson(u, it) }
                mapOf("customerId" to u.id, "executionId" to p.long("programId"), "name" to p.string("name"), "orderNo" to p.double("orderNo"),
                    "programId" to p.long("programId"), "reward" to p.double("reward"), "description" to p.string("description"), "missions" to missions,
                    "status" to when {
                        p.long("programId") in claimedPrograms[u.id].orEmpty() -> "COMPLETED"
                        missions.all { it["status"] == "COMPLETED" } -> "REWARD_PENDING"
                        missions.any { it["status"] != "PENDING" } -> "STARTED"
                        else -> "PENDING"
                    })
            }
        }
        on("GET", "/api/customer/gamification/rewards/summary") { mapOf("totalRewards" to (rewards[user.id] ?: 0.0)) }
        on("GET", "/api/customer/gamification/missions/past") {
            val u = user
            val done = seedList("programs").flatMap { it["missions"].list() }.map { missionJson(u, it) }.filter { it["status"] == "COMPLETED" }
            val (items, more) = page(done); mapOf("result" to items, "hasMoreItems" to more)
        }
        on("GET", "/api/customer/gamification/missions/past/{missionExecutionId}/goals") { goalsJson(user, mission(id(0))) }
        on("GET", "/api/customer/gamification/missions/{missionId}/goals") { goalsJson(user, mission(id(0))) }
        on("POST", "/api/customer/gamification/missions/{missionId}/goals/{goalId}/claim") {
            val u = user; val goal = mission(id(0))["goals"].list().firstOrNull { it.long("goalId") == id(1) } ?: throw ApiException(404, "GOAL_NOT_FOUND")
            if (goalStates(u.id)[goal.long("goalId")] != "REDEEMABLE") throw ApiException(400, "GOAL_NOT_REDEEMABLE")
            command(u, otp = false) {
                goalStates(u.id)[goal.long("goalId")] = "COMPLETED"; reward(u, goal.double("reward"), goal.string("name")!!)
                mapOf("rewardAmount" to goal.double("reward"), "rewardName" to goal.string("name"), "rewardType" to "GOAL")
            }
        }
        on("POST", "/api/customer/gamification/programs/{programId}/claim") {
            val u = user; val p = seedList("programs").firstOrNull { it.long("programId") == id(0) } ?: throw ApiException(404, "PROGRAM_NOT_FOUND")
            if (p.long("programId") in claimedPrograms[u.id].orEmpty() || p["missions"].list().any { missionJson(u, it)["status"] != "COMPLETED" })
                throw ApiException(400, "REWARD_NOT_CLAIMABLE")
            command(u, otp = false) {
                claimedPrograms.getOrPut(u.id) { mutableSetOf() } += p.long("programId")
                val op = reward(u, p.double("reward"), p.string("name")!!)
                mapOf("operationId" to op.id, "productId" to main(u).id, "rewardAmount" to p.double("reward"))
            }
        }
    }

    companion object {
        private const val SEED = "stubs/server/com/jalmevex/stubserver/seed.json"

        /** Starts a stand-in with fresh state from the seed file on a free loopback port. */
        @JvmStatic
        fun start(): BackendStub = BackendStub(JsonParser.parseString(File(System.getProperty("backendStub.seed", SEED)).readText()).asJsonObject)

        /** The README's start command: a standing server on a free loopback port until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("[backend-stub] serving at ${start().url}")
            Thread.currentThread().join()
        }
    }
}

/** QR Ph style payloads: EMV merchant-presented TLV (two-digit tag, two-digit length, value), CRC-16 in tag 63. */
object Qr {
    private fun tlv(tag: String, v: String) = tag + "%02d".format(v.length) + v

    private fun crc(s: String): String {
        var c = 0xFFFF
        for (b in s.toByteArray()) {
            c = c xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) { c = if (c and 0x8000 != 0) (c shl 1) xor 0x1021 else c shl 1 }
        }
        return "%04X".format(c and 0xFFFF)
    }

    private fun read(s: String): Map<String, String> {
        val m = mutableMapOf<String, String>()
        var i = 0
        while (i + 4 <= s.length) {
            val len = s.substring(i + 2, i + 4).toInt()
            m[s.substring(i, i + 2)] = s.substring(i + 4, i + 4 + len)
            i += 4 + len
        }
        return m
    }

    fun encode(bank: String, account: String, name: String, amount: Double?): String {
        val body = tlv("00", "01") + tlv("01", if (amount == null) "11" else "12") +
            tlv("27", tlv("00", "ph.ppmi.p2p") + tlv("01", bank) + tlv("04", account)) + tlv("53", "608") +
            (amount?.let { tlv("54", String.format(java.util.Locale.US, "%.2f", it)) } ?: "") +
            tlv("58", "PH") + tlv("59", name.take(25)) + "6304"
        return body + crc(body)
    }

    fun decode(s: String): Map<String, String?>? = runCatching {
        // Only the trailing CRC is checked. The EMV rules that the payload format indicator comes
        // first and the CRC tag comes last are not enforced. Any malformed length makes read
        // throw, and runCatching turns that into null.
        if (s.length < 8 || crc(s.dropLast(4)) != s.takeLast(4).uppercase()) return null
        val top = read(s)
        val merchant = (26..51).mapNotNull { top["%02d".format(it)] }.map(::read).firstOrNull { it["04"] != null } ?: return null
        mapOf("bank" to merchant["01"], "account" to merchant["04"], "name" to top["59"], "amount" to top["54"])
    }.getOrNull()
}
