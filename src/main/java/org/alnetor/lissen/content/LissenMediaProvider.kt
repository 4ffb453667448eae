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
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.domain.MediaProgress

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

  suspend fun fetchConnectionInfo(): ApiResult<ServerConnectionInfo> = fromServer { channelProvider.provideMediaChannel().fetchConnectionInfo() }

  /**
   * The server's libraries, which are kept on the device; when the server cannot answer, the kept
   * ones (if any).
   */
  suspend fun fetchLibraries(): ApiResult<List<Library>> =
    when (val result = fromServer { channelProvider.provideMediaChannel().fetchLibraries() }) {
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
  ): ApiResult<PagedItems<Book>> =
    fromServer { channelProvider.provideMediaChannel().fetchBooks(libraryId, pageSize, pageNumber) }
      .orCached { localCacheRepository.fetchBooks(libraryId, pageSize, pageNumber).takeIf { it.totalItems > 0 } }

  suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<List<Book>> =
    fromServer { channelProvider.provideMediaChannel().searchBooks(libraryId, query, limit) }
      .orCached { localCacheRepository.searchBooks(libraryId, query, limit) }

  suspend fun fetchPodcast(podcastId: String): ApiResult<Podcast> = fromServer { channelProvider.providePodcastChannel().fetchPodcast(podcastId) }

  suspend fun fetchRecentListenedBooks(libraryId: String): ApiResult<List<RecentBook>> =
    fromServer { channelProvider.provideMediaChannel().fetchRecentListenedBooks(libraryId) }
      .orCached { localCacheRepository.fetchRecentListenedBooks(libraryId) }

  /**
   * The cover of a downloaded book from its folder, else the one of the server.
   */
  suspend fun fetchBookCover(bookId: String): ApiResult<File> =
    localCacheRepository.provideBookCover(bookId)?.let { ApiResult.Success(it) }
      ?: fromServer { cachedCoverProvider.provideCover(channelProvider.provideMediaChannel(), bookId) }

  /**
   * The book with the newer of the server's progress and the one kept on the device, as for a
   * downloaded book listened to offline.
   */
  suspend fun fetchBook(bookId: String): ApiResult<DetailedItem> {
    val cached = localCacheRepository.fetchDetailedItem(bookId)
    return fromServer { channelProvider.provideMediaChannel().fetchBook(bookId) }
      .map { book ->
        cached?.progress?.takeIf { it.lastUpdate > (book.progress?.lastUpdate ?: 0) }?.let { book.copy(progress = it) } ?: book
      }.orCached { cached }
  }

  /**
   * The downloaded file, else where it streams from on the server.
   */
  fun provideFileUri(
    libraryItemId: String,
    fileId: String,
  ): Uri =
    localCacheRepository.provideFileUri(libraryItemId, fileId)
      ?: channelProvider.provideMediaChannel().provideFileUri(libraryItemId, fileId)

  /**
   * Keeps the progress of a downloaded book on the device.
   */
  suspend fun syncLocalProgress(
    bookId: String,
    progress: MediaProgress,
  ) = localCacheRepository.syncProgress(bookId, progress)

  suspend fun startPlayback(
    itemId: String,
    episodeId: String?,
    supportedMimeTypes: List<String>,
    deviceId: String,
  ): ApiResult<PlaybackSession> =
    fromServer {
      channelProvider
        .provideMediaChannel()
        .startPlayback(itemId, episodeId, supportedMimeTypes, deviceId)
    }

  suspend fun syncProgress(
    sessionId: String,
    progress: PlaybackProgress,
  ): ApiResult<Unit> = fromServer { channelProvider.provideMediaChannel().syncProgress(sessionId, progress) }

  /**
   * The part of each item listened to; offline, that of the downloaded books.
   */
  suspend fun fetchItemsProgress(): ApiResult<Map<String, Double>> =
    fromServer { channelProvider.provideMediaChannel().fetchItemsProgress() }
      .orCached {
        localCacheRepository.fetchCachedBooks().mapNotNull { book ->
          book.progress?.let { book.id to if (it.isFinished) 1.0 else it.currentTime / book.files.sumOf { file -> file.duration } }
        }.toMap()
      }

  suspend fun fetchBookmarks(libraryItemId: String): List<Bookmark> = cachedBookmarkProvider.provideBookmarks(libraryItemId, !preferences.isForceCache())

  suspend fun createBookmark(
    libraryItemId: String,
    totalPosition: Long,
    title: String,
  ) = cachedBookmarkProvider.createBookmark(libraryItemId, totalPosition, title, !preferences.isForceCache())

  suspend fun dropBookmark(bookmark: Bookmark) = cachedBookmarkProvider.dropBookmark(bookmark, !preferences.isForceCache())

  /**
   * The server's answer; with offline use chosen the server is not asked, as if it could not be
   * reached.
   */
  private suspend fun <T> fromServer(request: suspend () -> ApiResult<T>): ApiResult<T> =
    when (preferences.isForceCache()) {
      true -> ApiResult.Error(ApiError.NetworkError)
      false -> request()
    }

  /**
   * When the server could not be reached, the answer of the local cache, if it has one.
   */
  private suspend fun <T> ApiResult<T>.orCached(cached: suspend () -> T?): ApiResult<T> =
    when (this is ApiResult.Error && code == ApiError.NetworkError) {
      true -> cached()?.let { ApiResult.Success(it) } ?: this
      false -> this
    }
}
