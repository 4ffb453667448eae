// The catalogue of the audiobook-server stand-in (see AudiobookServerStub): users, libraries, books
// and podcasts read from the JSON files of its data folder, and the JSON shapes the server gives them.
package org.alnetor.lissen.stubs

import com.squareup.moshi.Moshi
import java.io.File

class StubUser(val id: String, val username: String, val password: String?, val openid: Boolean)

class StubLibrary(val id: String, val name: String, val mediaType: String, val displayOrder: Int)

/** One audio file of a book or an episode; [file] lies in the data folder's `audio/`. */
class StubAudio(val ino: String, val file: File, val duration: Double) {
  val mimeType: String get() = mimeOf(file.name)
  val size: Long get() = file.length()
}

class StubChapter(val id: Int, val start: Double, val end: Double, val title: String)

class StubSeries(val id: String, val name: String, val sequence: String?)

class StubEpisode(val id: String, val title: String, val publishedAt: Long, val season: String?, val episode: String?, val audio: StubAudio)

sealed class StubItem(val id: String, val libraryId: String, val title: String, val addedAt: Long, val cover: File?) {
  abstract val authorName: String
  abstract val duration: Double
}

class StubBook(
  id: String, libraryId: String, title: String, addedAt: Long, cover: File?,
  val subtitle: String?, val authors: List<String>, val narrators: List<String>, val series: List<StubSeries>,
  val audioFiles: List<StubAudio>, val chapters: List<StubChapter>,
) : StubItem(id, libraryId, title, addedAt, cover) {
  override val authorName get() = authors.joinToString(", ")
  override val duration get() = audioFiles.sumOf { it.duration }
}

class StubPodcast(
  id: String, libraryId: String, title: String, addedAt: Long, cover: File?,
  val author: String, val episodes: List<StubEpisode>,
) : StubItem(id, libraryId, title, addedAt, cover) {
  override val authorName get() = author
  override val duration get() = episodes.sumOf { it.audio.duration }
}

fun mimeOf(name: String): String = when (name.substringAfterLast('.').lowercase()) {
  "wav" -> "audio/wav"
  "mp3" -> "audio/mpeg"
  "m4a", "m4b", "mp4" -> "audio/mp4"
  "ogg", "oga", "opus" -> "audio/ogg"
  "flac" -> "audio/flac"
  "png" -> "image/png"
  "jpg", "jpeg" -> "image/jpeg"
  "webp" -> "image/webp"
  else -> "application/octet-stream"
}

fun slug(prefix: String, name: String) = prefix + "-" + name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

@Suppress("UNCHECKED_CAST")
class StubData(val dir: File) {
  private val json = Moshi.Builder().build().adapter(Any::class.java)

  private fun read(name: String): Any? = json.fromJson(File(dir, name).readText())
  private fun Any?.objs() = (this as List<Map<String, Any?>>)
  private fun Map<String, Any?>.str(k: String) = this[k] as String
  private fun Map<String, Any?>.optStr(k: String) = this[k]?.let { if (it is Double) it.toLong().toString() else it.toString() }
  private fun Map<String, Any?>.num(k: String) = (this[k] as Number).toDouble()
  private fun Map<String, Any?>.strs(k: String) = (this[k] as List<String>?) ?: emptyList()
  private fun Map<String, Any?>.cover() = optStr("cover")?.let { File(dir, "covers/$it") }?.takeIf { it.isFile }
  private fun Map<String, Any?>.audio() = StubAudio(str("ino"), File(dir, "audio/" + str("file")), num("duration"))

  val server: Map<String, Any?> = read("server.json") as Map<String, Any?>
  val version: String = server.optStr("version") ?: "2.20.0"
  val buildNumber: String = server.optStr("buildNumber") ?: "1"
  val authMethods: List<String> = server.strs("authMethods").ifEmpty { listOf("local") }
  val openidDeny: Boolean = server["openidDeny"] == true

  val users: List<StubUser> = read("users.json").objs().map {
    // password holds the plain text that POST /login compares against, whereas the real server
    // keeps only password hashes.
    StubUser(it.str("id"), it.str("username"), it.optStr("password"), it["openid"] == true)
  }

  val libraries: List<StubLibrary> = read("libraries.json").objs().map {
    StubLibrary(it.str("id"), it.str("name"), it.str("mediaType"), (it["displayOrder"] as Number?)?.toInt() ?: 0)
  }.sortedBy { it.displayOrder }

  val items: List<StubItem> = read("books.json").objs().map { b ->
    StubBook(
      b.str("id"), b.str("libraryId"), b.str("title"), b.num("addedAt").toLong(), b.cover(),
      b.optStr("subtitle"), b.strs("authors"), b.strs("narrators"),
      (b["series"] as List<Map<String, Any?>>? ?: emptyList()).map { StubSeries(slug("ser", it.str("name")), it.str("name"), it.optStr("sequence")) },
      b["audioFiles"].objs().map { it.audio() },
      b["chapters"].objs().mapIndexed { i, c -> StubChapter(i, c.num("start"), c.num("end"), c.str("title")) },
    )
  } + read("podcasts.json").objs().map { p ->
    StubPodcast(
      p.str("id"), p.str("libraryId"), p.str("title"), p.num("addedAt").toLong(), p.cover(),
      p.str("author"),
      p["episodes"].objs().map { e ->
        StubEpisode(
          e.str("id"), e.str("title"), e.num("publishedAt").toLong(), e.optStr("season"), e.optStr("episode"),
          (e["audioFile"] as Map<String, Any?>).audio(),
        )
      },
    )
  }

  fun item(id: String) = items.find { it.id == id }
  fun library(id: String) = libraries.find { it.id == id }
  fun itemsOf(libraryId: String) = items.filter { it.libraryId == libraryId }

  // ---- JSON shapes -------------------------------------------------------------------------------

  fun minified(item: StubItem): Map<String, Any?> = mapOf(
    "id" to item.id,
    "media" to when (item) {
      is StubBook -> mapOf(
        "id" to "media-${item.id}", "numChapters" to item.chapters.size,
        "metadata" to mapOf("title" to item.title, "subtitle" to item.subtitle, "authorName" to item.authorName),
      )
      is StubPodcast -> mapOf("id" to "media-${item.id}", "metadata" to mapOf("title" to item.title, "author" to item.author))
    },
  )

  private fun audioFile(a: StubAudio) = mapOf(
    "ino" to a.ino, "duration" to a.duration, "mimeType" to a.mimeType, "metadata" to mapOf("filename" to a.file.name, "size" to a.size),
  )

  private fun episode(e: StubEpisode) = mapOf(
    "id" to e.id, "title" to e.title, "publishedAt" to e.publishedAt, "season" to e.season, "episode" to e.episode,
    "audioFile" to audioFile(e.audio),
  )

  // Podcasts get no libraryId here, while the real server includes libraryId in every library item
  // it returns.
  fun expanded(item: StubItem, progress: Map<String, Any?>?): Map<String, Any?> = when (item) {
    is StubBook -> mapOf(
      "id" to item.id, "libraryId" to item.libraryId,
      "media" to mapOf(
        "metadata" to mapOf(
          "title" to item.title,
          "authors" to item.authors.map { mapOf("id" to slug("aut", it), "name" to it) },
          "narrators" to item.narrators,
          "series" to item.series.map { mapOf("id" to it.id, "name" to it.name, "sequence" to it.sequence) },
        ),
        "chapters" to item.chapters.map { mapOf("id" to it.id, "start" to it.start, "end" to it.end, "title" to it.title) },
        "audioFiles" to item.audioFiles.map(::audioFile),
      ),
      "userMediaProgress" to progress,
    )
    is StubPodcast -> mapOf(
      "id" to item.id,
      "media" to mapOf(
        "metadata" to mapOf("title" to item.title, "author" to item.author),
        "episodes" to item.episodes.map(::episode),
      ),
    )
  }
}
