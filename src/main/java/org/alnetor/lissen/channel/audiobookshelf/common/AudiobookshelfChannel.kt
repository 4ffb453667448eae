package org.alnetor.lissen.channel.audiobookshelf.common

import android.net.Uri
import android.os.Build
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarkItemResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarksResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.ConnectionInfoResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.PlaybackSessionResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.RecentListeningResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarkRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.DeviceInfo
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackStartRequest
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.PagedItems
import org.alnetor.lissen.domain.PlaybackProgress
import org.alnetor.lissen.domain.PlaybackSession
import org.alnetor.lissen.domain.RecentBook
import org.alnetor.lissen.domain.connection.ServerConnectionInfo
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import java.io.InputStream

/**
 * What the book and the podcast channels of the server share; each adds the paths of its kind of
 * library.
 */
abstract class AudiobookshelfChannel(
  protected val hostProvider: AudiobookshelfHostProvider,
  protected val dataRepository: AudioBookshelfRepository,
  protected val recentListeningResponseConverter: RecentListeningResponseConverter,
  protected val preferences: LissenSharedPreferences,
  protected val sessionResponseConverter: PlaybackSessionResponseConverter,
  protected val libraryResponseConverter: LibraryResponseConverter,
  protected val connectionInfoResponseConverter: ConnectionInfoResponseConverter,
  protected val bookmarksResponseConverter: BookmarksResponseConverter,
  protected val bookmarkItemResponseConverter: BookmarkItemResponseConverter,
) {
  /**
   * Converters are applied inside map, so callers see domain types only; the other fetches follow
   * the same pattern.
   */
  suspend fun fetchLibraries(): ApiResult<List<Library>> =
    dataRepository
      .fetchLibraries()
      .map { libraryResponseConverter.apply(it) }

  suspend fun fetchConnectionInfo(): ApiResult<ServerConnectionInfo> =
    dataRepository
      .fetchConnectionInfo()
      .map { connectionInfoResponseConverter.apply(it) }

  /**
   * The page [pageNumber] (0-based) of the library, in the order chosen for this kind of library.
   */
  abstract suspend fun fetchBooks(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
  ): ApiResult<PagedItems<Book>>

  abstract suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<List<Book>>

  /**
   * The server's personalized feed for the library, reduced by its converter to the books recently
   * listened to.
   */
  suspend fun fetchRecentListenedBooks(libraryId: String): ApiResult<List<RecentBook>> =
    dataRepository
      .fetchPersonalizedFeed(libraryId)
      .map { recentListeningResponseConverter.apply(it) }

  suspend fun fetchBookCover(bookId: String): ApiResult<InputStream> =
    dataRepository
      .fetchBookCover(bookId)
      .map { it.byteStream() }

  abstract suspend fun fetchBook(bookId: String): ApiResult<DetailedItem>

  /**
   * Where an audio file of an item streams from; the request needs the user's headers and token.
   */
  fun provideFileUri(
    libraryItemId: String,
    fileId: String,
  ): Uri =
    Uri
      .parse(hostProvider.provideHost())
      .buildUpon()
      .appendEncodedPath("api/items/$libraryItemId/file/$fileId")
      .build()

  /**
   * Opens a listening session on the server for a book, or for an episode of a podcast.
   */
  suspend fun startPlayback(
    itemId: String,
    episodeId: String?,
    supportedMimeTypes: List<String>,
    deviceId: String,
  ): ApiResult<PlaybackSession> {
    // Asks the server for direct play of the original files, without transcoding, limited to the
    // MIME types the caller passes, and names the device by Build.MODEL with the caller's device
    // id.
    val request =
      PlaybackStartRequest(
        deviceInfo = DeviceInfo(clientName = CLIENT_NAME, deviceId = deviceId, deviceName = Build.MODEL),
        supportedMimeTypes = supportedMimeTypes,
        mediaPlayer = MEDIA_PLAYER,
        forceTranscode = false,
        forceDirectPlay = true,
      )

    // For a book the caller passes a null episodeId; the converted session carries what
    // syncProgress needs later.
    return dataRepository
      .startPlayback(itemId, episodeId, request)
      .map { sessionResponseConverter.apply(it) }
  }

  /**
   * Reports the progress of a listening session that [startPlayback] opened.
   */
  abstract suspend fun syncProgress(
    sessionId: String,
    progress: PlaybackProgress,
  ): ApiResult<Unit>

  /**
   * The part of each item that the user has listened to, from 0 to 1, by item id (books only, not
   * podcast episodes).
   */
  suspend fun fetchItemsProgress(): ApiResult<Map<String, Double>> =
    dataRepository
      .fetchUserInfo()
      .map { user ->
        user.mediaProgress
          .orEmpty()
          .filter { it.episodeId == null }
          .associate { it.libraryItemId to if (it.isFinished) 1.0 else it.progress }
      }

  /**
   * All the user's bookmarks, of every item.
   */
  suspend fun fetchBookmarks(): ApiResult<List<Bookmark>> =
    dataRepository
      .fetchBookmarks()
      .map { bookmarksResponseConverter.apply(it) }

  /**
   * The position is sent as Int: toInt keeps the low 32 bits, so a value above 2147483647 wraps.
   * dropBookmark converts the same way, so it names a bookmark by the time it was created with.
   */
  suspend fun createBookmark(
    libraryItemId: String,
    totalPosition: Long,
    title: String,
  ): ApiResult<Bookmark> =
    dataRepository
      .createBookmark(libraryItemId, BookmarkRequest(time = totalPosition.toInt(), title = title))
      .map { bookmarkItemResponseConverter.apply(it) }

  /**
   * Deletion is keyed by item and converted time alone, not by title.
   */
  suspend fun dropBookmark(
    libraryItemId: String,
    totalPosition: Long,
  ): ApiResult<Unit> = dataRepository.deleteBookmark(libraryItemId, totalPosition.toInt())

  /**
   * Sent unchanged in every start request as the client and player names.
   */
  companion object {
    private const val CLIENT_NAME = "Lissen"
    private const val MEDIA_PLAYER = "ExoPlayer"
  }
}
