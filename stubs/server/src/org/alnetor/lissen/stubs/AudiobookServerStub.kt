// A stand-in for the self-hosted audiobook server that Lissen is a client of, for the tests and the
// start command. It serves the part of the server's HTTP API that the app calls (status, login,
// OpenID sign-in, libraries, items, search, the continue-listening shelf, covers, audio streaming
// with ranges, playback sessions, progress, bookmarks), with the fields the app reads, on 127.0.0.1,
// computing every answer from its data folder (stubs/server/data: JSON files, audio and covers) and
// keeping tokens, sessions, progress and bookmarks in memory, per user. Run it alone with
// `main(port [dataDir])`.
package org.alnetor.lissen.stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AudiobookServerStub(val dataDir: File = File("stubs/server/data")) {
  val data = StubData(dataDir)

  /** The users of users.json. */
  val users: List<StubUser> get() = data.users

  /** When true, the OpenID sign-in stand-in refuses (as `"openidDeny": true` in server.json does). */
  @Volatile var openidDeny: Boolean = data.openidDeny

  @Volatile var baseUrl: String? = null
    private set

  private class Progress(
    val itemId: String, val episodeId: String?, var duration: Double, var currentTime: Double,
    var isFinished: Boolean, var lastUpdate: Long,
  )
  private class Bookmark(val itemId: String, var title: String, val time: Double, val createdAt: Long)
  private class Session(val id: String, val user: StubUser, val item: StubItem, val episode: StubEpisode?, val duration: Double) {
    var timeListened = 0.0
  }
  private class OpenIdRequest(val challenge: String, val redirectUri: String) {
    var code: String? = null
    var user: StubUser? = null
  }
  private class HttpError(val status: Int, message: String) : Exception(message)
  private class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "text/plain; charset=utf-8", val headers: Map<String, String> = emptyMap())
  private class Call(val method: String, val path: String, val query: Map<String, String>, val body: ByteArray, val headers: Map<String, List<String>>, val user: StubUser?, val params: List<String>)
  private class Route(val method: String, val regex: Regex, val auth: Boolean, val handler: (Call) -> Reply)

  private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
  private val lock = Any()
  private var server: HttpServer? = null
  private var executor: ExecutorService? = null
  private var clock = 0L
  private var seq = 0L

  private val tokens = HashMap<String, StubUser>()
  private val refreshTokens = HashMap<String, String>()
  private val progress = HashMap<String, MutableMap<String, Progress>>()
  private val bookmarks = HashMap<String, MutableList<Bookmark>>()
  private val sessions = HashMap<String, Session>()
  private val openId = HashMap<String, OpenIdRequest>()
  private val lastHeaders = HashMap<String, Pair<Long, Map<String, List<String>>>>()
  private val requestLog = ArrayList<String>()

  // ---- lifecycle ------------------------------------------------------------------------------------

  /** Binds 127.0.0.1 on [port] (0 = any free port) and returns the base URL, e.g. `http://127.0.0.1:13378`. */
  fun start(port: Int = 0): String = synchronized(lock) {
    check(server == null) { "already started" }
    val srv = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val pool = Executors.newCachedThreadPool { r -> Thread(r, "audiobook-server-stub").apply { isDaemon = true } }
    srv.executor = pool
    srv.createContext("/") { handle(it) }
    srv.start()
    server = srv
    executor = pool
    "http://127.0.0.1:${srv.address.port}".also { baseUrl = it }
  }

  fun stop() {
    val srv = synchronized(lock) { server.also { server = null } } ?: return
    srv.stop(0)
    executor?.shutdownNow()
    baseUrl = null
  }

  // ---- helpers for tests --------------------------------------------------------------------------

  /** Headers of the latest request whose path starts with [pathPrefix] (keys case-insensitive), or empty. */
  fun lastHeaders(pathPrefix: String): Map<String, List<String>> = synchronized(lock) {
    lastHeaders.filterKeys { it.startsWith(pathPrefix) }.values.maxByOrNull { it.first }?.second ?: emptyMap()
  }

  /** Every request so far as "METHOD /path?query", oldest first. */
  fun requests(): List<String> = synchronized(lock) { requestLog.toList() }

  /** Signs [username] in without a password and returns a bearer token. */
  fun login(username: String): String = synchronized(lock) { issueToken(user(username)) }

  fun setProgress(username: String, itemId: String, episodeId: String? = null, currentTime: Double, isFinished: Boolean? = null, lastUpdate: Long? = null) {
    synchronized(lock) {
      val item = data.item(itemId) ?: throw IllegalArgumentException("no item $itemId")
      updateProgress(user(username), item, episodeId?.let { episodeOf(item, it) }, currentTime, isFinished)
        .also { if (lastUpdate != null) it.lastUpdate = lastUpdate }
    }
  }

  /** The progress object as GET /api/me lists it, or null. */
  fun progress(username: String, itemId: String, episodeId: String? = null): Map<String, Any?>? = synchronized(lock) {
    progressOf(user(username))[key(itemId, episodeId)]?.let(::progressJson)
  }

  fun bookmarks(username: String): List<Map<String, Any?>> = synchronized(lock) { bookmarksOf(user(username)).map(::bookmarkJson) }

  fun addBookmark(username: String, itemId: String, time: Double, title: String) {
    synchronized(lock) { putBookmark(user(username), itemId, time, title) }
  }

  /** Open playback sessions of [username]: id, libraryItemId, episodeId, timeListened. */
  fun sessions(username: String): List<Map<String, Any?>> = synchronized(lock) {
    sessions.values.filter { it.user.username == username }
      .map { mapOf("id" to it.id, "libraryItemId" to it.item.id, "episodeId" to it.episode?.id, "timeListened" to it.timeListened) }
  }

  private fun user(username: String) = data.users.find { it.username == username } ?: throw IllegalArgumentException("no user $username")

  // ---- routes ---------------------------------------------------------------------------------------

  private val routes = listOf(
    route("GET", "/status", auth = false) { ok(mapOf("authMethods" to data.authMethods)) },
    route("POST", "/login", auth = false) { c ->
      val body = obj(c)
      // Passwords are compared as plain text from users.json, while the real server stores and
      // checks only password hashes.
      val user = data.users.find { it.username == body["username"] && it.password != null && it.password == body["password"] }
        ?: throw HttpError(401, "Unauthorized")
      ok(loginResponse(user, issueToken(user)))
    },
    route("GET", "/auth/openid", auth = false) { c -> openIdStart(c) },
    route("GET", "/auth/openid/provider", auth = false) { c -> openIdProvider(c) },
    route("GET", "/auth/openid/callback", auth = false) { c -> openIdCallback(c) },
    route("POST", "/api/authorize") { c -> ok(loginResponse(c.user!!, token(c)!!)) },
    route("GET", "/api/me") { c ->
      val u = c.user!!
      // The real server's GET /api/me returns the whole user object, with id, username, token,
      // permissions and more. This stub gives only mediaProgress and bookmarks.
      ok(mapOf("mediaProgress" to progressList(u), "bookmarks" to bookmarksOf(u).map(::bookmarkJson)))
    },
    route("GET", "/api/libraries") { _ ->
      ok(mapOf("libraries" to data.libraries.map { mapOf("id" to it.id, "name" to it.name, "mediaType" to it.mediaType) }))
    },
    route("GET", "/api/libraries/{id}/items") { c -> libraryItems(c) },
    route("GET", "/api/libraries/{id}/search") { c -> search(c) },
    route("GET", "/api/libraries/{id}/personalized") { c -> personalized(c) },
    route("GET", "/api/authors/{id}") { c -> author(c) },
    route("GET", "/api/items/{id}") { c -> val item = item(c); ok(data.expanded(item, progressOf(c.user!!)[key(item.id, null)]?.let(::progressJson))) },
    route("GET", "/api/items/{id}/cover") { c -> item(c).cover?.let { Reply(200, it.readBytes(), mimeOf(it.name)) } ?: throw HttpError(404, "Not Found") },
    route("GET", "/api/items/{id}/file/{ino}") { c -> audioFile(c) },
    route("POST", "/api/items/{id}/play") { c -> play(c, null) },
    route("POST", "/api/items/{id}/play/{episodeId}") { c -> play(c, c.params[1]) },
    route("POST", "/api/session/{sid}/sync") { c -> syncSession(c) },
    route("POST", "/api/me/item/{itemId}/bookmark") { c ->
      val body = obj(c)
      val time = (body["time"] as? Number)?.toDouble() ?: throw HttpError(400, "time is required")
      data.item(c.params[0]) ?: throw HttpError(404, "Not Found")
      ok(bookmarkJson(putBookmark(c.user!!, c.params[0], time, body["title"] as? String ?: "")))
    },
    route("DELETE", "/api/me/item/{itemId}/bookmark/{time}") { c ->
      val time = c.params[1].toDoubleOrNull() ?: throw HttpError(400, "Bad time")
      if (!bookmarksOf(c.user!!).removeIf { it.itemId == c.params[0] && it.time == time }) throw HttpError(404, "Not Found")
      text(200, "OK")
    },
  )

  private fun route(method: String, pattern: String, auth: Boolean = true, handler: (Call) -> Reply) =
    Route(method, Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)")), auth, handler)

  // ---- HTTP plumbing --------------------------------------------------------------------------------

  private fun handle(ex: HttpExchange) {
    try {
      val path = ex.requestURI.rawPath ?: "/"
      val query = parseQuery(ex.requestURI.rawQuery)
      val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { ex.requestHeaders.forEach { (k, v) -> put(k, v.toList()) } }
      val body = ex.requestBody.readBytes()
      val reply = synchronized(lock) {
        lastHeaders[path] = ++seq to headers
        requestLog += ex.requestMethod + " " + path + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
        try {
          dispatch(ex.requestMethod, path, query, body, headers)
        } catch (e: HttpError) {
          text(e.status, e.message ?: "")
        } catch (e: Exception) {
          text(400, "Bad Request: ${e.message}")
        }
      }
      reply.headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
      ex.responseHeaders.set("Content-Type", reply.type)
      if (reply.body.isEmpty()) {
        ex.sendResponseHeaders(reply.status, -1)
      } else {
        ex.sendResponseHeaders(reply.status, reply.body.size.toLong())
        ex.responseBody.write(reply.body)
      }
    } catch (e: Exception) {
      runCatching { ex.sendResponseHeaders(500, -1) }
    } finally {
      ex.close()
    }
  }

  private fun dispatch(method: String, path: String, query: Map<String, String>, body: ByteArray, headers: Map<String, List<String>>): Reply {
    val bearer = headers["Authorization"]?.firstOrNull()?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
    val user = (bearer ?: query["token"])?.let { tokens[it] }
    if (path.startsWith("/api/") && user == null) return text(401, "Unauthorized")
    for (r in routes) {
      if (r.method != method) continue
      val m = r.regex.matchEntire(path) ?: continue
      val params = m.groupValues.drop(1).map { URLDecoder.decode(it, Charsets.UTF_8) }
      return r.handler(Call(method, path, query, body, headers, user, params))
    }
    return text(404, "Not Found")
  }

  private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    val (k, v) = (it.split('=', limit = 2) + "").take(2)
    URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
  }

  private fun ok(value: Any?) = Reply(200, json.toJson(value).toByteArray(), "application/json; charset=utf-8")
  private fun text(status: Int, s: String) = Reply(status, s.toByteArray())
  private fun redirect(location: String) = Reply(302, headers = mapOf("Location" to location))
  private fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8)

  @Suppress("UNCHECKED_CAST")
  private fun obj(c: Call): Map<String, Any?> {
    val text = c.body.toString(Charsets.UTF_8).trim()
    if (text.isEmpty()) return emptyMap()
    return json.fromJson(text) as? Map<String, Any?> ?: throw HttpError(400, "Expected a JSON object")
  }

  private fun token(c: Call) = c.headers["Authorization"]?.firstOrNull()?.substringAfter(' ')?.trim()?.takeIf { it in tokens } ?: c.query["token"]

  private fun item(c: Call) = data.item(c.params[0]) ?: throw HttpError(404, "Not Found")

  private fun library(c: Call) = data.library(c.params[0]) ?: throw HttpError(404, "Library not found")

  private fun episodeOf(item: StubItem, episodeId: String) =
    (item as? StubPodcast)?.episodes?.find { it.id == episodeId } ?: throw HttpError(404, "Episode not found")

  // ---- users and tokens -----------------------------------------------------------------------------

  private fun issueToken(user: StubUser): String {
    val token = UUID.randomUUID().toString()
    tokens[token] = user
    refreshTokens[token] = UUID.randomUUID().toString()
    return token
  }

  private fun loginResponse(user: StubUser, token: String) = mapOf(
    "user" to mapOf(
      "id" to user.id, "username" to user.username,
      "token" to token, "accessToken" to token, "refreshToken" to refreshTokens[token],
    ),
    "userDefaultLibraryId" to data.libraries.firstOrNull()?.id,
    "serverSettings" to mapOf("version" to data.version, "buildNumber" to data.buildNumber),
  )

  // ---- OpenID -----------------------------------------------------------------------------------------

  private fun openIdStart(c: Call): Reply {
    if ("openid" !in data.authMethods) throw HttpError(400, "OpenID is not enabled")
    val q = c.query
    val state = q["state"] ?: throw HttpError(400, "state is required")
    val challenge = q["code_challenge"] ?: throw HttpError(400, "code_challenge is required")
    val redirectUri = q["redirect_uri"] ?: throw HttpError(400, "redirect_uri is required")
    if (q["code_challenge_method"] != "S256") throw HttpError(400, "code_challenge_method must be S256")
    if ((q["response_type"] ?: "code") != "code") throw HttpError(400, "response_type must be code")
    openId[state] = OpenIdRequest(challenge, redirectUri)
    return redirect(origin(c) + "/auth/openid/provider?state=" + enc(state))
  }

  /** The identity provider's stand-in: signs in the first OpenID user at once, or refuses. */
  private fun openIdProvider(c: Call): Reply {
    val state = c.query["state"] ?: throw HttpError(400, "state is required")
    val req = openId[state] ?: throw HttpError(400, "Unknown state")
    val sep = if ('?' in req.redirectUri) "&" else "?"
    val user = data.users.firstOrNull { it.openid }
    if (openidDeny || user == null) return redirect(req.redirectUri + sep + "error=access_denied&state=" + enc(state))
    val code = UUID.randomUUID().toString().replace("-", "")
    req.code = code
    req.user = user
    return redirect(req.redirectUri + sep + "code=" + code + "&state=" + enc(state))
  }

  private fun openIdCallback(c: Call): Reply {
    val state = c.query["state"] ?: throw HttpError(400, "state is required")
    val req = openId[state] ?: throw HttpError(400, "Unknown state")
    val verifier = c.query["code_verifier"] ?: throw HttpError(400, "code_verifier is required")
    if (req.code == null || c.query["code"] != req.code) throw HttpError(401, "Invalid code")
    val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
    if (Base64.getUrlEncoder().withoutPadding().encodeToString(digest) != req.challenge) throw HttpError(401, "Invalid code_verifier")
    openId.remove(state)
    val user = req.user!!
    return ok(loginResponse(user, issueToken(user)))
  }

  private fun origin(c: Call) = c.headers["Host"]?.firstOrNull()?.let { "http://$it" } ?: baseUrl.orEmpty()

  // ---- libraries ------------------------------------------------------------------------------------

  private fun libraryItems(c: Call): Reply {
    val lib = library(c)
    val limit = c.query["limit"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    val page = c.query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    val sort = c.query["sort"]
    val desc = c.query["desc"] == "1" || c.query["desc"] == "true"
    var items = data.itemsOf(lib.id)
    if (sort != null) {
      val byKey = compareBy<StubItem> { sortKey(it, sort) }.let { if (desc) it.reversed() else it }
      items = items.sortedWith(byKey.thenBy { it.title.lowercase() }.thenBy { it.id })
    }
    val results = if (limit > 0) items.drop(page * limit).take(limit) else items
    return ok(mapOf("results" to results.map(data::minified), "total" to items.size, "page" to page))
  }

  private fun sortKey(item: StubItem, key: String): Comparable<*>? = when (key) {
    "media.metadata.title" -> item.title.lowercase()
    "media.metadata.authorName", "media.metadata.author" -> item.authorName.lowercase()
    "addedAt" -> item.addedAt
    "media.duration" -> item.duration
    "media.numTracks" -> (item as? StubPodcast)?.episodes?.size ?: (item as StubBook).audioFiles.size
    else -> throw HttpError(400, "Unknown sort $key")
  }

  private fun search(c: Call): Reply {
    val lib = library(c)
    val q = (c.query["q"] ?: throw HttpError(400, "No query string")).lowercase()
    val limit = c.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 12
    val items = data.itemsOf(lib.id)
    // Items match here only on their title. The real server also matches other book metadata, such
    // as the subtitle.
    val hits = items.filter { q in it.title.lowercase() }.take(limit).map { mapOf("libraryItem" to data.minified(it)) }
    val books = items.filterIsInstance<StubBook>()
    val authors = books.flatMap { it.authors }.distinct().filter { q in it.lowercase() }.take(limit)
      .map { name -> mapOf("id" to slug("aut", name), "name" to name) }
    val series = books.flatMap { it.series }.distinctBy { it.id }.filter { q in it.name.lowercase() }.take(limit).map { s ->
      val inSeries = books.filter { b -> b.series.any { it.id == s.id } }
        .sortedBy { b -> b.series.first { it.id == s.id }.sequence?.toDoubleOrNull() ?: Double.MAX_VALUE }
      // Each series hit carries only its books. The real server also puts the series object
      // itself, with its id and name, beside them.
      mapOf("books" to inSeries.map(data::minified))
    }
    val isBook = lib.mediaType == "book"
    return ok(mapOf(
      "book" to if (isBook) hits else emptyList(), "podcast" to if (isBook) emptyList() else hits,
      "authors" to authors, "series" to series,
    ))
  }

  private fun personalized(c: Call): Reply {
    val lib = library(c)
    val user = c.user!!
    val limit = c.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
    val continuing = progressOf(user).values
      .filter { !it.isFinished && data.item(it.itemId)?.libraryId == lib.id }
      .sortedByDescending { it.lastUpdate }.take(limit)
      .map { data.minified(data.item(it.itemId)!!) }
    // Only the continue-listening shelf is built. The real server returns further shelves in the
    // same list, such as recently added items.
    return ok(listOf(mapOf("id" to "continue-listening", "entities" to continuing)))
  }

  /** The books of an author (id as in the search answer) in the library `library`. */
  private fun author(c: Call): Reply {
    val books = data.items.filterIsInstance<StubBook>().filter { b -> b.authors.any { slug("aut", it) == c.params[0] } }
    if (books.isEmpty()) throw HttpError(404, "Not Found")
    return ok(mapOf("libraryItems" to books.filter { it.libraryId == c.query["library"] }.map(data::minified)))
  }

  // ---- audio files ----------------------------------------------------------------------------------

  private fun audioFile(c: Call): Reply {
    val item = item(c)
    val audio = when (item) {
      is StubBook -> item.audioFiles.find { it.ino == c.params[1] }
      is StubPodcast -> item.episodes.map { it.audio }.find { it.ino == c.params[1] }
    } ?: throw HttpError(404, "Not Found")
    val bytes = audio.file.readBytes()
    val len = bytes.size.toLong()
    val range = c.headers["Range"]?.firstOrNull() ?: return Reply(200, bytes, audio.mimeType, mapOf("Accept-Ranges" to "bytes"))
    val unsatisfiable = Reply(416, type = audio.mimeType, headers = mapOf("Content-Range" to "bytes */$len"))
    val m = Regex("bytes=(\\d*)-(\\d*)").matchEntire(range.trim()) ?: return unsatisfiable
    val (a, b) = m.destructured
    val start: Long
    val end: Long
    if (a.isEmpty()) {
      val n = b.toLongOrNull() ?: return unsatisfiable
      start = (len - n).coerceAtLeast(0)
      end = len - 1
    } else {
      start = a.toLong()
      end = if (b.isEmpty()) len - 1 else minOf(b.toLong(), len - 1)
    }
    if (start >= len || start > end) return unsatisfiable
    return Reply(206, bytes.copyOfRange(start.toInt(), end.toInt() + 1), audio.mimeType,
      mapOf("Accept-Ranges" to "bytes", "Content-Range" to "bytes $start-$end/$len"))
  }

  // ---- playback sessions and progress ---------------------------------------------------------------

  private fun play(c: Call, episodeId: String?): Reply {
    val item = item(c)
    val user = c.user!!
    val episode = episodeId?.let { episodeOf(item, it) }
    if (item is StubPodcast && episode == null) throw HttpError(400, "An episode id is required for a podcast")
    if (item is StubBook && episodeId != null) throw HttpError(404, "Episode not found")
    val duration = episode?.audio?.duration ?: item.duration
    val session = Session(UUID.randomUUID().toString(), user, item, episode, duration)
    sessions[session.id] = session
    // The real server answers with a full playback session that includes audio tracks, chapters,
    // metadata and the current time. This stub returns only the three ids.
    return ok(mapOf("id" to session.id, "libraryItemId" to item.id, "episodeId" to episode?.id))
  }

  private fun syncSession(c: Call): Reply {
    val session = sessions[c.params[0]]?.takeIf { it.user.id == c.user!!.id } ?: throw HttpError(404, "Session not found")
    val body = obj(c)
    (body["timeListened"] as? Number)?.let { session.timeListened += it.toDouble() }
    val currentTime = (body["currentTime"] as? Number)?.toDouble() ?: throw HttpError(400, "currentTime is required")
    updateProgress(session.user, session.item, session.episode, currentTime, null, session.duration)
    return text(200, "OK")
  }

  private fun key(itemId: String, episodeId: String?) = if (episodeId == null) itemId else "$itemId-$episodeId"

  private fun tick(): Long = maxOf(System.currentTimeMillis(), clock + 1).also { clock = it }

  private fun progressOf(user: StubUser) = progress.getOrPut(user.id) { LinkedHashMap() }

  private fun progressList(user: StubUser) = progressOf(user).values.sortedByDescending { it.lastUpdate }.map(::progressJson)

  private fun updateProgress(user: StubUser, item: StubItem, episode: StubEpisode?, currentTime: Double, finished: Boolean?, duration: Double = episode?.audio?.duration ?: item.duration): Progress {
    val now = tick()
    val p = progressOf(user).getOrPut(key(item.id, episode?.id)) { Progress(item.id, episode?.id, duration, 0.0, false, now) }
    p.duration = duration
    p.currentTime = currentTime.coerceIn(0.0, duration)
    p.isFinished = finished ?: (currentTime >= duration - 1.0)
    p.lastUpdate = now
    return p
  }

  private fun progressJson(p: Progress) = mapOf(
    "libraryItemId" to p.itemId, "episodeId" to p.episodeId,
    "progress" to if (p.isFinished) 1.0 else if (p.duration > 0) p.currentTime / p.duration else 0.0,
    "currentTime" to p.currentTime, "isFinished" to p.isFinished, "lastUpdate" to p.lastUpdate,
  )

  // ---- bookmarks ------------------------------------------------------------------------------------

  private fun bookmarksOf(user: StubUser) = bookmarks.getOrPut(user.id) { ArrayList() }

  private fun putBookmark(user: StubUser, itemId: String, time: Double, title: String): Bookmark {
    val list = bookmarksOf(user)
    list.find { it.itemId == itemId && it.time == time }?.let { it.title = title; return it }
    return Bookmark(itemId, title, time, tick()).also { list += it }
  }

  private fun bookmarkJson(b: Bookmark) = mapOf("libraryItemId" to b.itemId, "title" to b.title, "time" to b.time, "createdAt" to b.createdAt)
}

/** Starts the stand-in on the port given as first argument (default 13378; data folder as optional second) and prints its address. */
fun main(args: Array<String>) {
  val stub = AudiobookServerStub(args.getOrNull(1)?.let(::File) ?: File("stubs/server/data"))
  println(stub.start(args.getOrNull(0)?.toInt() ?: 13378))
  Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
  Thread.currentThread().join()
}
