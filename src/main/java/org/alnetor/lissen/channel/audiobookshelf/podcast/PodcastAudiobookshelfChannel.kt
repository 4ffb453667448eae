/*
 * Serves the podcast libraries of an Audiobookshelf server through the same channel calls as book
 * libraries. Shows are listed and searched as books, and fetchBook opens a show as one playable
 * item whose chapters are its episodes. fetchPodcast gives the same show as a Podcast with episode
 * summaries instead. The shared base class takes the host, repository and preferences, and this
 * class adds the podcast converters and the podcast sync service. Both the library ordering and
 * the episode ordering are read from preferences on each call, so a change applies to the next
 * fetch. Search returns only shows whose title matched, turned into books by the podcast search
 * converter.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast

import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.AudiobookshelfChannel
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository
import org.alnetor.lissen.channel.audiobookshelf.common.api.podcast.AudioBookshelfPodcastSyncService
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarkItemResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarksResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.ConnectionInfoResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.PlaybackSessionResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.RecentListeningResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastOrderingRequestConverter
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastPageResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastSearchItemsConverter
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.PagedItems
import org.alnetor.lissen.domain.PlaybackProgress
import org.alnetor.lissen.domain.Podcast
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastAudiobookshelfChannel @Inject constructor(
  hostProvider: AudiobookshelfHostProvider,
  dataRepository: AudioBookshelfRepository,
  recentListeningResponseConverter: RecentListeningResponseConverter,
  preferences: LissenSharedPreferences,
  private val syncService: AudioBookshelfPodcastSyncService,
  sessionResponseConverter: PlaybackSessionResponseConverter,
  libraryResponseConverter: LibraryResponseConverter,
  connectionInfoResponseConverter: ConnectionInfoResponseConverter,
  bookmarksResponseConverter: BookmarksResponseConverter,
  bookmarkItemResponseConverter: BookmarkItemResponseConverter,
  private val podcastOrderingRequestConverter: PodcastOrderingRequestConverter,
  private val podcastPageResponseConverter: PodcastPageResponseConverter,
  private val podcastResponseConverter: PodcastResponseConverter,
  private val podcastSearchItemsConverter: PodcastSearchItemsConverter,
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
   * Pages work as in book libraries: the size and number go to the server as given, in the stored
   * ordering.
   */
  override suspend fun fetchBooks(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
  ): ApiResult<PagedItems<Book>> {
    // This is the same ordering preference that book libraries use, mapped to podcast keys; for
    // example, duration sorts by the number of episodes.
    val (sort, desc) = podcastOrderingRequestConverter.apply(preferences.getLibraryOrdering())

    // Each returned show becomes a book with its title, empty when missing, and its author; the
    // page number and total pass through.
    return dataRepository
      .fetchPodcastItems(libraryId, pageSize, pageNumber, sort, desc)
      .map { podcastPageResponseConverter.apply(it) }
  }

  /**
   * The shows whose title matches.
   */
  override suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<List<Book>> =
    dataRepository
      .searchPodcasts(libraryId, query, limit)
      .map { response -> podcastSearchItemsConverter.apply(response.podcast.map { it.libraryItem }) }

  /**
   * The show with its episodes as chapters, in the order chosen for episodes.
   */
  override suspend fun fetchBook(bookId: String): ApiResult<DetailedItem> =
    dataRepository
      .fetchPodcast(bookId)
      .map { podcastResponseConverter.toDetailedItem(it, preferences.getEpisodeOrdering()) }

  /**
   * The show with its episodes in the order chosen for episodes.
   */
  suspend fun fetchPodcast(podcastId: String): ApiResult<Podcast> =
    dataRepository
      .fetchPodcast(podcastId)
      .map { podcastResponseConverter.apply(it, preferences.getEpisodeOrdering()) }

  /**
   * Progress goes to the podcast sync service under the session that playback opened.
   */
  override suspend fun syncProgress(
    sessionId: String,
    progress: PlaybackProgress,
  ): ApiResult<Unit> = syncService.syncProgress(sessionId, progress)
}
