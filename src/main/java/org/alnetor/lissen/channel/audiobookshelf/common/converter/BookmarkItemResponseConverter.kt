/*
 * Converts one server bookmark into the app's Bookmark model, marked as already synced.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksItemResponse
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.BookmarkSyncState

@Singleton
class BookmarkItemResponseConverter @Inject constructor() {
  /**
   * The time, widened to Long, is both totalPosition and part of the id, so two bookmarks at the
   * same time on the same item share an id.
   */
  fun apply(item: BookmarksItemResponse): Bookmark =
    Bookmark(
      id = Bookmark.id(item.libraryItemId, item.time.toLong()),
      title = item.title,
      libraryItemId = item.libraryItemId,
      createdAt = item.createdAt,
      totalPosition = item.time.toLong(),
      syncState = BookmarkSyncState.SYNCED,
    )
}
