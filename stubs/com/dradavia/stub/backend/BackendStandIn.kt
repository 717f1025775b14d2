// Stand-in for the app's REST backend (the gateway hosts named in the *RemoteDataSource classes): an
// HTTP server on 127.0.0.1 that does the work on the Firestore and Storage stand-ins of this process.
// Share codes with a time to live (share_generate_code, share_code_accept, share_revoke_access), doctor
// invites (-2 for an address not on its doctor list), the user's virtual cohorts, and a plain cough
// detector (detect_and_classify, detect_and_classify_disease): it decodes each uploaded file with
// Debian's ffmpeg, counts the bursts louder than the request's thresholds, writes one sounds document
// per burst and answers the count. The "Bearer local-<uid>" token of the Auth stand-in names the user.
// Settings: system properties dradavia.backend.port (0 = any free port), dradavia.backend.doctors
// (comma-separated e-mails, each optionally "email=uid"); start() sets dradavia.backend.url.
package com.dradavia.stub.backend

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.log10
import kotlin.math.sqrt

class BackendStandIn(private val port: Int = Integer.getInteger(PORT_PROPERTY, 0)) {

    private class HttpError(val status: Int, val code: String, message: String) : Exception(message)

    private class Burst(val offsetMs: Long, val durationMs: Long)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val users get() = FirebaseFirestore.getInstance().collection(USERS_COLLECTION)
    private val doctors = ConcurrentHashMap<String, String>()
    private val cohorts = ConcurrentHashMap<String, List<String>>()
    private val profiles = ConcurrentHashMap<String, Pair<String?, String?>>()
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    /** Time to live of a new share code, in seconds. */
    @Volatile
    var shareCodeTtlSeconds = 600L

    init {
        System.getProperty(DOCTORS_PROPERTY)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach {
            addDoctor(it.substringBefore('='), it.substringAfter('=', "").ifEmpty { null })
        }
    }

    val url: String get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/"

    /** Puts [email] on the doctor list; a doctor with a [uid] also gets the user in its following map. */
    fun addDoctor(email: String, uid: String? = null) {
        doctors[email.lowercase()] = uid.orEmpty()
    }

    fun setVirtualCohorts(uid: String, virtualCohorts: List<String>) {
        cohorts[uid] = virtualCohorts
    }

    @Synchronized
    fun start(): BackendStandIn = apply {
        if (server != null) return@apply
        val threads = Executors.newFixedThreadPool(4) { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            executor = threads
            start()
        }
        pool = threads
        System.setProperty(URL_PROPERTY, url)
    }

    @Synchronized
    fun stop() {
        val running = server ?: return
        if (System.getProperty(URL_PROPERTY) == url) System.clearProperty(URL_PROPERTY)
        running.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            val path = exchange.requestURI.path.trimEnd('/')
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                .let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
            val uid = tokenUid(exchange.requestHeaders.getFirst("Authorization"))
            when ("${exchange.requestMethod} $path") {
                "POST /share_generate_code" -> 200 to generateShareCode(sameUser(uid, body.string("current_user_id")))
                "POST /share_code_accept" -> 200 to acceptShareCode(
                    sameUser(uid, body.string("current_user_id")),
                    body.string("friend_user_id") ?: throw HttpError(400, "missing_friend_user_id", "friend_user_id is missing"),
                    body.string("share_code").orEmpty()
                )
                "POST /share_revoke_access" -> 200 to revokeAccess(
                    uid ?: throw HttpError(401, "unauthenticated", "No id token"),
                    body.string("current_user_id").orEmpty(),
                    body.string("revoke_user_id").orEmpty()
                )
                "POST /share_doctor_invite" -> 200 to inviteDoctor(sameUser(uid, body.string("uid")), body.string("to_email").orEmpty())
                "GET /virtual_cohorts" -> 200 to mapOf("virtual_cohorts" to cohorts[sameUser(uid, null)].orEmpty())
                "POST /detect_and_classify" -> 200 to detect(sameUser(uid, query["uid"]), body, withDiseases = false)
                "POST /detect_and_classify_disease" -> 200 to detect(sameUser(uid, query["uid"]), body, withDiseases = true)
                else -> throw HttpError(404, "not_found", "No endpoint ${exchange.requestMethod} $path")
            }
        } catch (e: HttpError) {
            e.status to errorBody(e.code, e.message, if (e.status >= 500) "server_error" else "invalid_request")
        } catch (e: Exception) {
            500 to errorBody("internal", e.toString(), "server_error")
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun errorBody(code: String, message: String?, type: String) =
        mapOf("error" to mapOf("code" to code, "message" to message.orEmpty(), "type" to type))

    /** The uid in the Auth stand-in's id token ("local-<uid>"), else the signed-in user's if the token is theirs. */
    private fun tokenUid(header: String?): String? {
        val token = header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim() ?: return null
        if (token.startsWith(TOKEN_PREFIX)) return token.removePrefix(TOKEN_PREFIX)
        return FirebaseAuth.getInstance().currentUser?.takeIf { it.getIdToken(false).result.token == token }?.uid
    }

    /** The token's user, who must be the one the request names, if it names one; remembers their profile. */
    private fun sameUser(tokenUid: String?, bodyUid: String?): String {
        val uid = tokenUid ?: throw HttpError(401, "unauthenticated", "No id token")
        if (bodyUid != null && bodyUid != uid) throw HttpError(403, "forbidden", "The id token is not $bodyUid's")
        FirebaseAuth.getInstance().currentUser?.takeIf { it.uid == uid }?.let { profiles[uid] = it.displayName to it.email }
        return uid
    }

    private fun entry(id: String, type: String): HashMap<String, Any?> {
        val (name, email) = profiles[id] ?: (null to null)
        return hashMapOf("id" to id, "label" to (name ?: email ?: id), "display_name" to name, "email" to email, "type" to type)
    }

    @Synchronized
    private fun generateShareCode(uid: String): Map<String, Any> {
        val code = newShareCode(uid)
        return mapOf("share_code" to code, "ttl" to shareCodeTtlSeconds)
    }

    private fun newShareCode(uid: String): String {
        val code = String(CharArray(8) { CODE_CHARS[random.nextInt(CODE_CHARS.length)] })
        val expiresAt = System.currentTimeMillis() + shareCodeTtlSeconds * 1000
        users.document(uid).set(mapOf(SHARE_CODE to code, SHARE_CODE_EXPIRES_AT to expiresAt), SetOptions.merge()).get()
        return code
    }

    @Synchronized
    private fun acceptShareCode(uid: String, friendId: String, code: String): Map<String, Any?> {
        val friend = users.document(friendId).get().get()
        val expiresAt = friend.getLong(SHARE_CODE_EXPIRES_AT) ?: 0L
        if (code.isEmpty() || friend.getString(SHARE_CODE) != code || expiresAt <= System.currentTimeMillis()) {
            throw HttpError(400, "share_code_invalid", "The share code is unknown or has expired")
        }
        users.document(friendId).set(mapOf(FOLLOWERS to mapOf(uid to entry(uid, TYPE_FRIEND))), SetOptions.merge()).get()
        val following = entry(friendId, TYPE_FRIEND)
        users.document(uid).set(mapOf(FOLLOWING to mapOf(friendId to following)), SetOptions.merge()).get()
        users.document(friendId).update(mapOf(SHARE_CODE to null)).get()
        return following - "type"
    }

    /** [currentUserId] stops sharing with [revokeUserId]; either of the two may ask. */
    @Synchronized
    private fun revokeAccess(uid: String, currentUserId: String, revokeUserId: String): Int {
        if (uid != currentUserId && uid != revokeUserId) throw HttpError(403, "forbidden", "Not a party to this share")
        removeEntry(users.document(currentUserId), FOLLOWERS, revokeUserId)
        removeEntry(users.document(revokeUserId), FOLLOWING, currentUserId)
        return 1
    }

    private fun removeEntry(document: DocumentReference, field: String, id: String) {
        val map = document.get().get()[field] as? Map<*, *> ?: return
        val kept = map.filter { (key, value) -> key != id && (value as? Map<*, *>)?.get("id") != id }
        if (kept.size != map.size) document.update(mapOf(field to kept)).get()
    }

    @Synchronized
    private fun inviteDoctor(uid: String, email: String): Int {
        val address = email.trim().lowercase()
        val doctorUid = doctors[address] ?: return NOT_A_DOCTOR
        val doctorId = doctorUid.ifEmpty { address }
        val doctor = entry(doctorId, TYPE_DOCTOR).apply { put("email", address); put("label", get("display_name") ?: address) }
        users.document(uid).set(mapOf(FOLLOWERS to mapOf(doctorId to doctor)), SetOptions.merge()).get()
        if (doctorUid.isNotEmpty()) {
            users.document(doctorUid).set(mapOf(FOLLOWING to mapOf(uid to entry(uid, TYPE_FRIEND))), SetOptions.merge()).get()
        }
        return 1
    }

    private fun detect(uid: String, body: JsonObject, withDiseases: Boolean): Map<String, Any> {
        val sounds = body.array("sounds").map { it.asJsonObject }.associateBy { it.string("file_name").orEmpty() }
        val paths = (sounds.keys + body.array("name").map { it.asString }).filter { it.isNotEmpty() }.distinct()
        val details = paths.map { path ->
            val configs = sounds[path]?.get("peak_detection_configs")?.takeIf { it.isJsonObject }?.asJsonObject
            val file = File(FirebaseStorage.storageDir, path)
            if (!file.isFile) throw HttpError(404, "file_not_found", "No uploaded file at $path")
            val pcm = decode(file, configs?.double("high_pass_freq") ?: 0.0)
            val durationMs = pcm.size * 1000L / SAMPLE_RATE
            val bursts = bursts(pcm, configs?.double("loudness_threshold") ?: 50.0, configs?.double("snr_threshold") ?: 10.0)
            // The app names each file after the time its recording was handed over, at the end.
            val startMs = (Regex("(\\d{10,})").findAll(file.name).lastOrNull()?.value?.toLong() ?: System.currentTimeMillis()) - durationMs
            bursts.forEach {
                users.document(uid).collection(SOUNDS).document()
                    .set(mapOf("timestamp" to startMs + it.offsetMs, "url_peak" to path, "is_cough" to true)).get()
            }
            bursts to diagnostics(bursts, durationMs)
        }
        val count = details.sumOf { it.first.size }
        return if (withDiseases) mapOf("coughs_count" to count, "details" to details.map { mapOf("diagnostics" to it.second) })
        else mapOf("coughs_count" to count)
    }

    /** Mono 16-bit samples at [SAMPLE_RATE], decoded by Debian's ffmpeg. */
    private fun decode(file: File, highPassFreq: Double): ShortArray {
        val filter = if (highPassFreq > 0) listOf("-af", "highpass=f=$highPassFreq") else emptyList()
        val errors = File.createTempFile("ffmpeg", ".log")
        try {
            val process = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-v", "error", "-i", file.path) + filter + listOf("-f", "s16le", "-ac", "1", "-ar", "$SAMPLE_RATE", "-"))
                .redirectError(errors).start()
            val bytes = process.inputStream.readBytes()
            if (process.waitFor() != 0) throw HttpError(422, "undecodable_audio", "ffmpeg could not decode ${file.name}: ${errors.readText().trim()}")
            return ShortArray(bytes.size / 2).also { ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
        } finally {
            errors.delete()
        }
    }

    /**
     * Bursts of [FRAME_MS] frames whose RMS level (dB above one 16-bit step, so full scale is about
     * 90 dB) is at least [loudness] and at least [snr] dB above the median level of the recording.
     */
    private fun bursts(pcm: ShortArray, loudness: Double, snr: Double): List<Burst> {
        val frame = SAMPLE_RATE * FRAME_MS / 1000
        val levels = (0 until pcm.size / frame).map { i ->
            val rms = sqrt((i * frame until (i + 1) * frame).sumOf { pcm[it].toDouble() * pcm[it] } / frame)
            20 * log10(rms.coerceAtLeast(1.0))
        }
        if (levels.isEmpty()) return emptyList()
        val floor = levels.sorted()[levels.size / 2]
        val bursts = mutableListOf<Burst>()
        var start = -1
        for (i in 0..levels.size) {
            val loud = i < levels.size && levels[i] >= loudness && levels[i] - floor >= snr
            if (loud && start < 0) start = i
            if (!loud && start >= 0) {
                bursts += Burst(start * FRAME_MS.toLong(), (i - start) * FRAME_MS.toLong())
                start = -1
            }
        }
        return bursts
    }

    /** Two plain measures of the bursts, in the shape of the detector's disease list. */
    private fun diagnostics(bursts: List<Burst>, durationMs: Long): List<Map<String, Any>> {
        val perMinute = if (durationMs > 0) bursts.size * 60_000.0 / durationMs else 0.0
        val meanMs = if (bursts.isEmpty()) 0.0 else bursts.sumOf { it.durationMs }.toDouble() / bursts.size
        return listOf("Cough frequency" to (perMinute / 10).coerceAtMost(1.0), "Cough duration" to (meanMs / 1000).coerceAtMost(1.0))
            .map { (name, score) -> mapOf("disease_score" to score, "disease_status" to if (score >= 0.5) "high" else "low", "disease_name" to name) }
    }

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.double(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble

    private fun JsonObject.array(key: String): List<JsonElement> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()

    /** The stand-ins' tasks come back finished; await covers one that is not. */
    private fun <T> Task<T>.get(): T = if (isComplete) result else Tasks.await(this)

    companion object {
        const val PORT_PROPERTY = "dradavia.backend.port"
        const val URL_PROPERTY = "dradavia.backend.url"
        const val DOCTORS_PROPERTY = "dradavia.backend.doctors"
        const val NOT_A_DOCTOR = -2

        private const val TOKEN_PREFIX = "local-"
        private const val USERS_COLLECTION = "user_sounds"
        private const val SOUNDS = "sounds"
        private const val FOLLOWERS = "followers"
        private const val FOLLOWING = "following"
        private const val SHARE_CODE = "share_code"
        private const val SHARE_CODE_EXPIRES_AT = "share_code_expires_at"
        private const val TYPE_FRIEND = "friend"
        private const val TYPE_DOCTOR = "doctor"
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private const val SAMPLE_RATE = 16_000
        private const val FRAME_MS = 100

        /** Runs the stand-in on its own; uploaded files are read from dradavia.storage.dir (default target/storage). */
        @JvmStatic
        fun main(args: Array<String>) {
            if (System.getProperty("dradavia.storage.dir") == null) System.setProperty("dradavia.storage.dir", File("target/storage").absolutePath)
            val backend = BackendStandIn().start()
            println("Backend stand-in listening on ${backend.url} (storage ${FirebaseStorage.storageDir})")
            Thread.currentThread().join()
        }
    }
}
