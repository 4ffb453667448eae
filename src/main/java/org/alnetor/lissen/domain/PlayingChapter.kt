package org.alnetor.lissen.domain

import com.squareup.moshi.JsonClass

/**
 * A chapter of a book (or an episode of a podcast), [start] and [end] in seconds from the start of
 * the item.
 */
@JsonClass(generateAdapter = true)
data class PlayingChapter(
  val available: Boolean,
  val podcastEpisodeState: BookChapterState?,
  val duration: Double,
  val start: Double,
  val end: Double,
  val title: String,
  val id: String,
  val index: Int = 0,
  val publishedAt: Long? = null,
  val season: String? = null,
  val episode: String? = null,
  val fileName: String? = null,
)
