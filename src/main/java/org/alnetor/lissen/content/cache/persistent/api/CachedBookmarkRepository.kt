/*
 * Stores bookmarks locally and picks out the ones whose changes still have to reach the server.
 * CachedBookmarkEntityConverter maps the rows to and from Bookmark, keeping the sync state as its
 * ordinal. Pending bookmarks are read with one query per state, creations first and deletions
 * after.
 */
package org.alnetor.lissen.content.cache.persistent.api

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookmarkEntityConverter
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.BookmarkSyncState

@Singleton
class CachedBookmarkRepository @Inject constructor(
  private val dao: CachedBookmarkDao,
  private val converter: CachedBookmarkEntityConverter,
) {
  /**
   * Rows come back in the order the DAO returns them, and each stored syncState number is turned
   * back into its BookmarkSyncState.
   */
  suspend fun fetchBookmarks(libraryItemId: String): List<Bookmark> = dao.fetchBookmarks(libraryItemId).map { converter.apply(it) }

  /**
   * The bookmarks that wait to be created or deleted on the server.
   */
  suspend fun fetchPendingBookmarks(): List<Bookmark> =
    listOf(BookmarkSyncState.PENDING_CREATE, BookmarkSyncState.PENDING_DELETE)
      .flatMap { dao.fetchBookmarksBySyncState(it.ordinal) }
      .map { converter.apply(it) }

  suspend fun cacheBookmark(bookmark: Bookmark) = dao.upsertBookmark(converter.toEntity(bookmark))

  suspend fun cacheSyncedBookmarks(bookmarks: List<Bookmark>) = dao.updateSyncedBookmarks(bookmarks.map { converter.toEntity(it) })

  suspend fun removeBookmark(bookmarkId: String) = dao.deleteBookmark(bookmarkId)
}
