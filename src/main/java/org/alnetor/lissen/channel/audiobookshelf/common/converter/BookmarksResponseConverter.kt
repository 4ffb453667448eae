/*
 * Maps each bookmark in a server response to a Bookmark, keeping the server's order; an empty list
 * gives an empty list.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksResponse
import org.alnetor.lissen.domain.Bookmark

@Singleton
class BookmarksResponseConverter @Inject constructor(
  private val itemConverter: BookmarkItemResponseConverter,
) {
  fun apply(response: BookmarksResponse): List<Bookmark> = response.bookmarks.map { itemConverter.apply(it) }
}
