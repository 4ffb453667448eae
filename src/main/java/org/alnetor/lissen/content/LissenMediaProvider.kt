package org.alnetor.lissen.content

import android.net.Uri
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository
import org.alnetor.lissen.content.cache.temporary.CachedBookmarkProvider
import org.alnetor.lissen.content.cache.temporary.CachedCoverProvider
import org.alnetor.lissen.domain.AuthMethod
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.PagedItems
import org.alnetor.lissen.domain.PlaybackProgress
import org.alnetor.lissen.domain.PlaybackSession
import org.alnetor.lissen.domain.Podcast
import org.alnetor.lissen.domain.RecentBook
import org.alnetor.lissen.domain.UserAccount
import org.alnetor.lissen.domain.connection.ServerConnectionInfo
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LissenMediaProvider @Inject constructor(
  private val preferences: LissenSharedPreferences,
  private val channelProvider: AudiobookshelfChannelProvider,
  private val localCacheRepository: LocalCacheRepository,
  private val cachedCoverProvider: CachedCoverProvider,
  private val cachedBookmarkProvider: CachedBookmarkProvider,
) {
  suspend fun authorize(
    host: String,
    username: String,
    password: String,
  ): ApiResult<UserAccount> {
    val result = channelProvider.provideChannelAuth().authorize(host, username, password)

    if (result is ApiResult.Success) {
      onPostLogin(host, result.data)
    }
    return result
  }

  /**
   * Stores the server and the user, then the library that the server names as the user's default,
   * or else its first one.
   */
  suspend fun onPostLogin(
    host: String,
    account: UserAccount,
  ) {
    preferences.saveHost(host)
    preferences.saveUsername(account.username)
    preferences.saveToken(account.token)
    account.refreshToken?.let { preferences.saveRefreshToken(it) }

    val libraries = (fetchLibraries() as? ApiResult.Success)?.data ?: return
    val preferred = libraries.find { it.id == account.preferredLibraryId } ?: libraries.firstOrNull()
    preferred?.let { preferences.savePreferredLibrary(it) }
  }

  suspend fun fetchAuthMethods(host: String): ApiResult<List<AuthMethod>> = channelProvider.provideChannelAuth().fetchAuthMethods(host)

  fun startOAuth(host: String) = channelProvider.provideChannelAuth().startOAuth(host)

  suspend fun fetchConnectionInfo(): ApiResult<ServerConnectionInfo> = channelProvider.provideMediaChannel().fetchConnectionInfo()

  /**
   * The server's libraries, which are kept on the device; when the server cannot answer, the kept
   * ones (if any).
   */
  suspend fun fetchLibraries(): ApiResult<List<Library>> =
    when (val result = channelProvider.provideMediaChannel().fetchLibraries()) {
      is ApiResult.Success -> result.also { localCacheRepository.cacheLibraries(it.data) }
      is ApiResult.Error ->
        localCacheRepository
          .fetchLibraries()
          .takeIf { it.isNotEmpty() }
          ?.let { ApiResult.Success(it) }
          ?: result
    }

  suspend fun fetchBooks(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
  ): ApiResult<PagedItems<Book>> = channelProvider.provideMediaChannel().fetchBooks(libraryId, pageSize, pageNumber)

  suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<List<Book>> = channelProvider.provideMediaChannel().searchBooks(libraryId, query, limit)

  suspend fun fetchPodcast(podcastId: String): ApiResult<Podcast> = channelProvider.providePodcastChannel().fetchPodcast(podcastId)

  suspend fun fetchRecentListenedBooks(libraryId: String): ApiResult<List<RecentBook>> =
    channelProvider.provideMediaChannel().fetchRecentListenedBooks(libraryId)

  suspend fun fetchBookCover(bookId: String): ApiResult<File> =
    cachedCoverProvider.provideCover(channelProvider.provideMediaChannel(), bookId)

  suspend fun fetchBook(bookId: String): ApiResult<DetailedItem> = channelProvider.provideMediaChannel().fetchBook(bookId)

  fun provideFileUri(
    libraryItemId: String,
    fileId: String,
  ): Uri = channelProvider.provideMediaChannel().provideFileUri(libraryItemId, fileId)

  suspend fun startPlayback(
    itemId: String,
    episodeId: String?,
    supportedMimeTypes: List<String>,
    deviceId: String,
  ): ApiResult<PlaybackSession> =
    channelProvider
      .provideMediaChannel()
      .startPlayback(itemId, episodeId, supportedMimeTypes, deviceId)

  suspend fun syncProgress(
    sessionId: String,
    progress: PlaybackProgress,
  ): ApiResult<Unit> = channelProvider.provideMediaChannel().syncProgress(sessionId, progress)

  suspend fun fetchItemsProgress(): ApiResult<Map<String, Double>> = channelProvider.provideMediaChannel().fetchItemsProgress()

  suspend fun fetchBookmarks(libraryItemId: String): List<Bookmark> = cachedBookmarkProvider.provideBookmarks(libraryItemId)

  suspend fun createBookmark(
    libraryItemId: String,
    totalPosition: Long,
    title: String,
  ) = cachedBookmarkProvider.createBookmark(libraryItemId, totalPosition, title)

  suspend fun dropBookmark(bookmark: Bookmark) = cachedBookmarkProvider.dropBookmark(bookmark)
}
