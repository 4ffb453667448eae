/*
 * Serves the book libraries of an Audiobookshelf server: paged listing in the stored ordering,
 * search, book details and progress sync. The shared base class takes the host, repository,
 * preferences and the converters common to book and podcast libraries. This class adds the book
 * converters and the book sync service. Each call goes through the repository, and a successful
 * result is mapped into domain types by one of the converters. The ordering is read from
 * preferences on every call rather than held here.
 */
package org.alnetor.lissen.channel.audiobookshelf.library

import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.AudiobookshelfChannel
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository
import org.alnetor.lissen.channel.audiobookshelf.common.api.library.AudioBookshelfLibrarySyncService
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarkItemResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarksResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.ConnectionInfoResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryPageResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.PlaybackSessionResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.RecentListeningResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.library.converter.BookResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.library.converter.LibraryOrderingRequestConverter
import org.alnetor.lissen.channel.audiobookshelf.library.converter.LibrarySearchItemsConverter
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.PagedItems
import org.alnetor.lissen.domain.PlaybackProgress
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryAudiobookshelfChannel @Inject constructor(
  hostProvider: AudiobookshelfHostProvider,
  dataRepository: AudioBookshelfRepository,
  recentListeningResponseConverter: RecentListeningResponseConverter,
  preferences: LissenSharedPreferences,
  private val syncService: AudioBookshelfLibrarySyncService,
  sessionResponseConverter: PlaybackSessionResponseConverter,
  libraryResponseConverter: LibraryResponseConverter,
  connectionInfoResponseConverter: ConnectionInfoResponseConverter,
  bookmarksResponseConverter: BookmarksResponseConverter,
  bookmarkItemResponseConverter: BookmarkItemResponseConverter,
  private val libraryOrderingRequestConverter: LibraryOrderingRequestConverter,
  private val libraryPageResponseConverter: LibraryPageResponseConverter,
  private val bookResponseConverter: BookResponseConverter,
  private val librarySearchItemsConverter: LibrarySearchItemsConverter,
) : AudiobookshelfChannel(
    hostProvider,
    dataRepository,
    recentListeningResponseConverter,
    preferences,
    sessionResponseConverter,
    libraryResponseConverter,
    connectionInfoResponseConverter,
    bookmarksResponseConverter,
    bookmarkItemResponseConverter,
  ) {
  /**
   * The ordering is read anew for each page, so a changed preference applies from the next page
   * fetched.
   */
  override suspend fun fetchBooks(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
  ): ApiResult<PagedItems<Book>> {
    // This gives the server's sort key and its desc flag; for example, title descending gives
    // ("media.metadata.title", "1").
    val (sort, desc) = libraryOrderingRequestConverter.apply(preferences.getLibraryOrdering())

    // The page size and page number go to the server as given, and the converter turns the
    // returned page into PagedItems.
    return dataRepository
      .fetchLibraryItems(libraryId, pageSize, pageNumber, sort, desc)
      .map { libraryPageResponseConverter.apply(it) }
  }

  /**
   * The books whose title matches, then the books of the matching series, then the books of the
   * matching authors in this library.
   */
  override suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<List<Book>> =
    dataRepository
      .searchLibraryItems(libraryId, query, limit)
      .flatMap { response ->
        val authorItems =
          response.authors.flatMap { author ->
            (dataRepository.fetchAuthorItems(author.id, libraryId) as? ApiResult.Success)?.data?.libraryItems ?: emptyList()
          }
        // Title hits come first, then the books of each matching series, then each author's items.
        // Author items are loaded one request at a time, and an author whose items fail to load
        // adds nothing. The list is not cut to limit here, so authors and series can push it past
        // limit.
        val items = response.book.map { it.libraryItem } + response.series.flatMap { it.books } + authorItems

        // The converter drops repeats by id, so a book found both by title and by author appears
        // once, at its first place.
        ApiResult.Success(librarySearchItemsConverter.apply(items))
      }

  /**
   * Loads one book, with the user's progress, as a detailed item with its files and chapters.
   */
  override suspend fun fetchBook(bookId: String): ApiResult<DetailedItem> =
    dataRepository
      .fetchBook(bookId)
      .map { bookResponseConverter.apply(it) }

  /**
   * Progress goes to the book sync service under the session that playback opened.
   */
  override suspend fun syncProgress(
    sessionId: String,
    progress: PlaybackProgress,
  ): ApiResult<Unit> = syncService.syncProgress(sessionId, progress)
}
