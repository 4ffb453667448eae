package org.alnetor.lissen.content.cache.temporary

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider
import org.alnetor.lissen.channel.audiobookshelf.common.AudiobookshelfChannel
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.BookmarkSyncState
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

/**
 * The bookmarks, kept on the device so that they can be added and deleted while the server cannot
 * be reached or offline use is chosen: such a change waits there as pending and is sent on the next
 * fetch of the list.
 */
@Singleton
class CachedBookmarkProvider @Inject constructor(
  private val channelProvider: AudiobookshelfChannelProvider,
  private val localCacheRepository: LocalCacheRepository,
  private val preferences: LissenSharedPreferences,
) {
  /**
   * The bookmarks of an item, in the order of their positions: the pending changes are sent first,
   * then the server's bookmarks replace the kept ones; when it cannot be reached, the kept ones. A
   * bookmark that waits to be deleted is left out.
   */
  suspend fun provideBookmarks(libraryItemId: String): List<Bookmark> {
    syncPendingBookmarks()

    val result = fromServer { it.fetchBookmarks() }
    if (result is ApiResult.Success) localCacheRepository.cacheSyncedBookmarks(result.data)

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
  ) {
    val bookmark =
      when (val result = fromServer { it.createBookmark(libraryItemId, totalPosition, title) }) {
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
  suspend fun dropBookmark(bookmark: Bookmark) {
    when {
      bookmark.syncState == BookmarkSyncState.PENDING_CREATE || sendDeletion(bookmark) ->
        localCacheRepository.removeBookmark(bookmark.id)
      else -> localCacheRepository.cacheBookmark(bookmark.copy(syncState = BookmarkSyncState.PENDING_DELETE))
    }
  }

  private suspend fun syncPendingBookmarks() {
    localCacheRepository.fetchPendingBookmarks().forEach { bookmark ->
      when (bookmark.syncState) {
        BookmarkSyncState.PENDING_CREATE -> {
          val result = fromServer { it.createBookmark(bookmark.libraryItemId, bookmark.totalPosition, bookmark.title) }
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
    when (val result = fromServer { it.dropBookmark(bookmark.libraryItemId, bookmark.totalPosition) }) {
      is ApiResult.Success -> true
      is ApiResult.Error -> result.code == ApiError.NotFoundError
    }

  /**
   * The server's answer; with offline use chosen the server is not asked, as if it could not be
   * reached.
   */
  private suspend fun <T> fromServer(request: suspend (AudiobookshelfChannel) -> ApiResult<T>): ApiResult<T> =
    when (preferences.isForceCache()) {
      true -> ApiResult.Error(ApiError.NetworkError)
      false -> request(channelProvider.provideMediaChannel())
    }
}
