/*
 * Wraps a series search hit as its required list of LibraryItem books.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibrarySearchSeriesResponse(
  val books: List<LibraryItem>,
)
