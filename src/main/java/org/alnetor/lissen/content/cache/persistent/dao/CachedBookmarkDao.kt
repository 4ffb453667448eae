package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.alnetor.lissen.content.cache.persistent.entity.CachedBookmarkEntity
import org.alnetor.lissen.domain.BookmarkSyncState

/**
 * Access to the bookmarks kept on the device (cached_bookmark).
 */
@Dao
interface CachedBookmarkDao {
  /**
   * Makes the synced bookmarks exactly [bookmarks] (the server's); a bookmark that waits to be
   * created or deleted on the server stays as it is.
   */
  @Transaction
  suspend fun updateSyncedBookmarks(bookmarks: List<CachedBookmarkEntity>) {
    deleteBookmarksBySyncState(BookmarkSyncState.SYNCED.ordinal)
    insertMissingBookmarks(bookmarks)
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertBookmark(bookmark: CachedBookmarkEntity)

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertMissingBookmarks(bookmarks: List<CachedBookmarkEntity>)

  @Query("SELECT * FROM cached_bookmark WHERE libraryItemId = :libraryItemId ORDER BY totalPosition")
  suspend fun fetchBookmarks(libraryItemId: String): List<CachedBookmarkEntity>

  @Query("SELECT * FROM cached_bookmark WHERE syncState = :syncState")
  suspend fun fetchBookmarksBySyncState(syncState: Int): List<CachedBookmarkEntity>

  @Query("DELETE FROM cached_bookmark WHERE id = :id")
  suspend fun deleteBookmark(id: String)

  @Query("DELETE FROM cached_bookmark WHERE syncState = :syncState")
  suspend fun deleteBookmarksBySyncState(syncState: Int)
}
