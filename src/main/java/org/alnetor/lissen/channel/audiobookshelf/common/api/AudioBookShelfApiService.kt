/*
 * Runs every server request for the logged-in session. Each public method hands one
 * AudiobookshelfApiClient call to makeRequest, which gets a cached client, maps a missing or
 * malformed host to an error, and lets safeApiCall turn the Retrofit response into an ApiResult.
 * The cached client and its key are shared state. They are rebuilt under a lock whenever the host,
 * headers or stored token differ from the last call, so a new login or header edit takes effect on
 * the next request.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api

import okhttp3.ResponseBody
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LoginResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.model.LibraryPageResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarkRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksItemResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.connection.ConnectionInfoResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackSessionResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackStartRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.ProgressSyncRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.PersonalizedFeedResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.UserResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.AuthorItemsResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.BookResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.LibraryItem
import org.alnetor.lissen.channel.audiobookshelf.library.model.LibrarySearchResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastItem
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastSearchResponse
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioBookShelfApiService @Inject constructor(
  private val hostProvider: AudiobookshelfHostProvider,
  private val preferences: LissenSharedPreferences,
  private val requestHeadersProvider: RequestHeadersProvider,
  private val loginResponseConverter: LoginResponseConverter,
) {
  /**
   * The last client built; it is replaced only inside getClientInstance, under its lock.
   */
  private var clientCache: AudiobookshelfApiClient? = null
  /**
   * The host, header list and token that clientCache was built from, compared as one list on each
   * request.
   */
  private var clientKey: List<Any?>? = null

  suspend fun fetchLibraries(): ApiResult<LibrariesResponse> = makeRequest { it.fetchLibraries() }

  suspend fun fetchConnectionInfo(): ApiResult<ConnectionInfoResponse> = makeRequest { it.fetchConnectionInfo() }

  suspend fun fetchLibraryItems(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
    sort: String,
    desc: String,
  ): ApiResult<LibraryPageResponse<LibraryItem>> =
    makeRequest { it.fetchLibraryItems(libraryId, pageSize, pageNumber, sort, desc) }

  suspend fun searchLibraryItems(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<LibrarySearchResponse> = makeRequest { it.searchLibraryItems(libraryId, query, limit) }

  suspend fun fetchPodcastItems(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
    sort: String,
    desc: String,
  ): ApiResult<LibraryPageResponse<PodcastItem>> =
    makeRequest { it.fetchPodcastItems(libraryId, pageSize, pageNumber, sort, desc) }

  suspend fun searchPodcasts(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<PodcastSearchResponse> = makeRequest { it.searchPodcasts(libraryId, query, limit) }

  /**
   * Goes to api/items/{itemId}, the same path as fetchLibraryItem, but the reply is parsed as a
   * podcast.
   */
  suspend fun fetchPodcastItem(podcastId: String): ApiResult<PodcastResponse> = makeRequest { it.fetchPodcastItem(podcastId) }

  suspend fun fetchAuthorItems(
    authorId: String,
    libraryId: String,
  ): ApiResult<AuthorItemsResponse> = makeRequest { it.fetchAuthorItems(authorId, libraryId) }

  suspend fun fetchPersonalizedFeed(libraryId: String): ApiResult<List<PersonalizedFeedResponse>> =
    makeRequest { it.fetchPersonalizedFeed(libraryId) }

  suspend fun getItemCover(itemId: String): ApiResult<ResponseBody> = makeRequest { it.getItemCover(itemId) }

  suspend fun fetchLibraryItem(itemId: String): ApiResult<BookResponse> = makeRequest { it.fetchLibraryItem(itemId) }

  suspend fun startPlayback(
    itemId: String,
    episodeId: String?,
    request: PlaybackStartRequest,
  ): ApiResult<PlaybackSessionResponse> =
    makeRequest {
      // A null episode plays the whole item; any episode id picks the per-episode play route.
      when (episodeId) {
        null -> it.startLibraryPlayback(itemId, request)
        else -> it.startPodcastPlayback(itemId, episodeId, request)
      }
    }

  suspend fun publishProgress(
    sessionId: String,
    request: ProgressSyncRequest,
  ): ApiResult<Unit> = makeRequest { it.publishProgress(sessionId, request) }

  suspend fun fetchUserInfo(): ApiResult<UserResponse> = makeRequest { it.fetchUserInfo() }

  /**
   * Uses the same api/me request as fetchUserInfo; only the model the reply is parsed into
   * differs.
   */
  suspend fun fetchBookmarks(): ApiResult<BookmarksResponse> = makeRequest { it.fetchBookmarks() }

  suspend fun createBookmark(
    itemId: String,
    request: BookmarkRequest,
  ): ApiResult<BookmarksItemResponse> = makeRequest { it.createBookmark(itemId, request) }

  /**
   * The bookmark is picked by its item id and its time, both sent as path parts.
   */
  suspend fun deleteBookmark(
    itemId: String,
    time: Int,
  ): ApiResult<Unit> = makeRequest { it.deleteBookmark(itemId, time) }

  /**
   * Every public method funnels through here, so host and credential problems reach callers as
   * ApiResult values rather than as exceptions.
   */
  private suspend fun <T> makeRequest(apiCall: suspend (AudiobookshelfApiClient) -> Response<T>): ApiResult<T> {
    val client =
      try {
        // A null client means no host is stored, which is reported as MissingCredentialsHost.
        getClientInstance() ?: return ApiResult.Error(ApiError.MissingCredentialsHost)
      } catch (e: IllegalArgumentException) {
        // Retrofit rejects a malformed base URL with IllegalArgumentException, so a bad stored
        // host becomes InvalidCredentialsHost instead of a crash.
        return ApiResult.Error(ApiError.InvalidCredentialsHost)
      }
    // Network failures and error status codes are mapped inside safeApiCall.
    return safeApiCall { apiCall(client) }
  }

  /**
   * The client is built again whenever the host, the token or the request headers change.
   */
  @Synchronized
  private fun getClientInstance(): AudiobookshelfApiClient? {
    val host = hostProvider.provideHost() ?: return null
    val headers = requestHeadersProvider.fetchRequestHeaders()
    val token = preferences.getToken()
    // For example, a new token with the same host and headers makes this key differ from clientKey
    // and forces a rebuild.
    val key = listOf(host, headers, token)

    // The null check also covers the first call, when both fields are still null.
    if (key != clientKey || clientCache == null) {
      clientCache = ApiClient(host, headers, token).retrofit.create(AudiobookshelfApiClient::class.java)
      clientKey = key
    }
    return clientCache
  }
}
