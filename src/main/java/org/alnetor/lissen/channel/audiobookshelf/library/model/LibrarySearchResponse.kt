/*
 * Holds a parsed search result with three required lists: matching items, authors and series.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibrarySearchResponse(
  val book: List<LibrarySearchItemResponse>,
  val authors: List<LibrarySearchAuthorResponse>,
  val series: List<LibrarySearchSeriesResponse>,
)
