package org.alnetor.lissen.content.cache.temporary

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.BookmarkSyncState

/**
 * The bookmarks, kept on the device so that they can be added and deleted while the server cannot
 * be reached: such a change waits there as pending and is sent on the next fetch of the list. Not
 * [online] (offline use), the server is not asked, as when it cannot be reached.
 */
@Singleton
class CachedBookmarkProvider @Inject constructor(
  private val channelProvider: AudiobookshelfChannelProvider,
  private val localCacheRepository: LocalCacheRepository,
) {
  /**
   * The bookmarks of an item, in the order of their positions: the pending changes are sent first,
   * then the server's bookmarks replace the kept ones; when it cannot be reached, the kept ones. A
   * bookmark that waits to be deleted is left out.
   */
  suspend fun provideBookmarks(
    libraryItemId: String,
    online: Boolean,
  ): List<Bookmark> {
    if (online) {
      syncPendingBookmarks()
      val result = channelProvider.provideMediaChannel().fetchBookmarks()
      if (result is ApiResult.Success) localCacheRepository.cacheSyncedBookmarks(result.data)
    }

    return localCacheRepository
      .fetchBookmarks(libraryItemId)
      .filter { it.syncState != BookmarkSyncState.PENDING_DELETE }
  }

  /**
   * A new bookmark [totalPosition] seconds into the item; kept as pending when the server does not
   * take it.
   */
  suspend fun createBookmark(
    libraryItemId: String,
    totalPosition: Long,
    title: String,
    online: Boolean,
  ) {
    val result = if (online) channelProvider.provideMediaChannel().createBookmark(libraryItemId, totalPosition, title) else ApiResult.Error(ApiError.NetworkError)
    val bookmark =
      when (result) {
        is ApiResult.Success -> result.data
        is ApiResult.Error ->
          Bookmark(
            id = Bookmark.id(libraryItemId, totalPosition),
            title = title,
            libraryItemId = libraryItemId,
            createdAt = System.currentTimeMillis(),
            totalPosition = totalPosition,
            syncState = BookmarkSyncState.PENDING_CREATE,
          )
      }
    localCacheRepository.cacheBookmark(bookmark)
  }

  /**
   * Deletes a bookmark; one that the server never got goes at once, one that the server does not
   * let go of now waits as pending.
   */
  suspend fun dropBookmark(
    bookmark: Bookmark,
    online: Boolean,
  ) {
    when {
      bookmark.syncState == BookmarkSyncState.PENDING_CREATE || online && sendDeletion(bookmark) ->
        localCacheRepository.removeBookmark(bookmark.id)
      else -> localCacheRepository.cacheBookmark(bookmark.copy(syncState = BookmarkSyncState.PENDING_DELETE))
    }
  }

  private suspend fun syncPendingBookmarks() {
    val channel = channelProvider.provideMediaChannel()

    localCacheRepository.fetchPendingBookmarks().forEach { bookmark ->
      when (bookmark.syncState) {
        BookmarkSyncState.PENDING_CREATE -> {
          val result = channel.createBookmark(bookmark.libraryItemId, bookmark.totalPosition, bookmark.title)
          if (result is ApiResult.Success) localCacheRepository.cacheBookmark(result.data)
        }
        BookmarkSyncState.PENDING_DELETE -> if (sendDeletion(bookmark)) localCacheRepository.removeBookmark(bookmark.id)
        BookmarkSyncState.SYNCED -> Unit
      }
    }
  }

  /**
   * True when the server no longer has the bookmark, also when it had it no more.
   */
  private suspend fun sendDeletion(bookmark: Bookmark): Boolean =
    when (val result = channelProvider.provideMediaChannel().dropBookmark(bookmark.libraryItemId, bookmark.totalPosition)) {
      is ApiResult.Success -> true
      is ApiResult.Error -> result.code == ApiError.NotFoundError
    }
}
