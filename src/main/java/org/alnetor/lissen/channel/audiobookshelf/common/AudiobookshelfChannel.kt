package org.alnetor.lissen.channel.audiobookshelf.common

import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarkItemResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarksResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.ConnectionInfoResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.PlaybackSessionResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.RecentListeningResponseConverter
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.PagedItems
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

  suspend fun fetchRecentListenedBooks(libraryId: String): ApiResult<List<RecentBook>> =
    dataRepository
      .fetchPersonalizedFeed(libraryId)
      .map { recentListeningResponseConverter.apply(it) }

  suspend fun fetchBookCover(bookId: String): ApiResult<InputStream> =
    dataRepository
      .fetchBookCover(bookId)
      .map { it.byteStream() }
}
