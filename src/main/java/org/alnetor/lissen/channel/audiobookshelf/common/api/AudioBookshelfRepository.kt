/*
 * Gives the rest of the app one injected entry point to the server. Every method forwards its
 * arguments unchanged to AudioBookShelfApiService and returns the ApiResult it yields, so errors,
 * client caching and auth headers are all handled there. A few methods are renamed on the way,
 * such as fetchBook, fetchPodcast and fetchBookCover.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api

import okhttp3.ResponseBody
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
import org.alnetor.lissen.channel.common.ApiResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioBookshelfRepository @Inject constructor(
  private val apiService: AudioBookShelfApiService,
) {
  suspend fun fetchLibraries(): ApiResult<LibrariesResponse> = apiService.fetchLibraries()

  suspend fun fetchConnectionInfo(): ApiResult<ConnectionInfoResponse> = apiService.fetchConnectionInfo()

  /**
   * pageSize and pageNumber go out as the limit and page query values; desc is passed through as
   * text, not as a boolean.
   */
  suspend fun fetchLibraryItems(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
    sort: String,
    desc: String,
  ): ApiResult<LibraryPageResponse<LibraryItem>> = apiService.fetchLibraryItems(libraryId, pageSize, pageNumber, sort, desc)

  /**
   * limit is sent as the limit query value next to the q search text.
   */
  suspend fun searchLibraryItems(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<LibrarySearchResponse> = apiService.searchLibraryItems(libraryId, query, limit)

  /**
   * Sends the same request as fetchLibraryItems; only the parsed model, PodcastItem, differs.
   */
  suspend fun fetchPodcastItems(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
    sort: String,
    desc: String,
  ): ApiResult<LibraryPageResponse<PodcastItem>> = apiService.fetchPodcastItems(libraryId, pageSize, pageNumber, sort, desc)

  suspend fun searchPodcasts(
    libraryId: String,
    query: String,
    limit: Int,
  ): ApiResult<PodcastSearchResponse> = apiService.searchPodcasts(libraryId, query, limit)

  /**
   * Forwards to fetchPodcastItem, which reads api/items/{itemId}.
   */
  suspend fun fetchPodcast(podcastId: String): ApiResult<PodcastResponse> = apiService.fetchPodcastItem(podcastId)

  /**
   * Reads the author with include=items, filtered to the given library.
   */
  suspend fun fetchAuthorItems(
    authorId: String,
    libraryId: String,
  ): ApiResult<AuthorItemsResponse> = apiService.fetchAuthorItems(authorId, libraryId)

  suspend fun fetchPersonalizedFeed(libraryId: String): ApiResult<List<PersonalizedFeedResponse>> =
    apiService.fetchPersonalizedFeed(libraryId)

  /**
   * The returned ResponseBody is streamed, so the caller reads and closes it.
   */
  suspend fun fetchBookCover(itemId: String): ApiResult<ResponseBody> = apiService.getItemCover(itemId)

  /**
   * Forwards to fetchLibraryItem, whose request asks for expanded data and progress.
   */
  suspend fun fetchBook(itemId: String): ApiResult<BookResponse> = apiService.fetchLibraryItem(itemId)

  /**
   * A null episodeId starts playback of the item itself; any other value starts that episode of a
   * podcast item.
   */
  suspend fun startPlayback(
    itemId: String,
    episodeId: String?,
    request: PlaybackStartRequest,
  ): ApiResult<PlaybackSessionResponse> = apiService.startPlayback(itemId, episodeId, request)

  /**
   * Posts the request to the sync route of the given session.
   */
  suspend fun publishProgress(
    sessionId: String,
    request: ProgressSyncRequest,
  ): ApiResult<Unit> = apiService.publishProgress(sessionId, request)

  suspend fun fetchUserInfo(): ApiResult<UserResponse> = apiService.fetchUserInfo()

  /**
   * Uses the same api/me request as fetchUserInfo, read into a bookmarks model.
   */
  suspend fun fetchBookmarks(): ApiResult<BookmarksResponse> = apiService.fetchBookmarks()

  suspend fun createBookmark(
    itemId: String,
    request: BookmarkRequest,
  ): ApiResult<BookmarksItemResponse> = apiService.createBookmark(itemId, request)

  /**
   * The bookmark is chosen by its item id and its time as a whole number, both sent as path parts.
   */
  suspend fun deleteBookmark(
    itemId: String,
    time: Int,
  ): ApiResult<Unit> = apiService.deleteBookmark(itemId, time)
}
