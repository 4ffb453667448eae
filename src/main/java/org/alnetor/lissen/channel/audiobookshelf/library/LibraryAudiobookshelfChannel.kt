package org.alnetor.lissen.channel.audiobookshelf.library

import org.alnetor.lissen.channel.audiobookshelf.common.AudiobookshelfChannel
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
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
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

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
  override suspend fun fetchBook(bookId: String): ApiResult<DetailedItem> =
    dataRepository
      .fetchBook(bookId)
      .map { bookResponseConverter.apply(it) }
}
