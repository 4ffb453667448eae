/*
 * Wrapper for the server's list of bookmarks under a bookmarks key.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksResponse(
  val bookmarks: List<BookmarksItemResponse>,
)
