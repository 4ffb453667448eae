/*
 * Declares the server's HTTP routes for Retrofit to implement. Paths are relative, so they resolve
 * under the base URL that ApiClient sets. Each call returns the raw Response so that safeApiCall
 * can inspect status codes itself. The auth calls (login, status and the OpenID callback) sit at
 * the root, and the data calls sit under api/.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api

import okhttp3.ResponseBody
import org.alnetor.lissen.channel.audiobookshelf.common.model.LibraryPageResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.auth.AuthMethodResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarkRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksItemResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.connection.ConnectionInfoResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackSessionResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackStartRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.ProgressSyncRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.CredentialsLoginRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.LoggedUserResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.PersonalizedFeedResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.UserResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.AuthorItemsResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.BookResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.LibraryItem
import org.alnetor.lissen.channel.audiobookshelf.library.model.LibrarySearchResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastItem
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AudiobookshelfApiClient {
  /**
   * Sends the username and password as the JSON body and returns the logged-in user.
   */
  @POST("login")
  suspend fun login(
    @Body request: CredentialsLoginRequest,
  ): Response<LoggedUserResponse>

  @GET("api/libraries")
  suspend fun fetchLibraries(): Response<LibrariesResponse>

  /**
   * Read before login to learn which sign-in methods the server offers.
   */
  @GET("status")
  suspend fun fetchAuthMethods(): Response<AuthMethodResponse>

  /**
   * Finishes the OpenID flow: it sends back the state and code from the redirect together with the
   * PKCE verifier kept from startOAuth.
   */
  @GET("auth/openid/callback")
  suspend fun exchangeToken(
    @Query("state") state: String,
    @Query("code") code: String,
    @Query("code_verifier") codeVerifier: String,
  ): Response<LoggedUserResponse>

  /**
   * A POST with no body; it answers with the user and the server settings for the current token.
   */
  @POST("api/authorize")
  suspend fun fetchConnectionInfo(): Response<ConnectionInfoResponse>

  /**
   * limit and page are the page size and page number; sort and desc go out as the caller's text.
   */
  @GET("api/libraries/{libraryId}/items")
  suspend fun fetchLibraryItems(
    @Path("libraryId") libraryId: String,
    @Query("limit") pageSize: Int,
    @Query("page") pageNumber: Int,
    @Query("sort") sort: String,
    @Query("desc") desc: String,
  ): Response<LibraryPageResponse<LibraryItem>>

  @GET("api/libraries/{libraryId}/search")
  suspend fun searchLibraryItems(
    @Path("libraryId") libraryId: String,
    @Query("q") query: String,
    @Query("limit") limit: Int,
  ): Response<LibrarySearchResponse>

  /**
   * Uses the same route and query as fetchLibraryItems, parsed into PodcastItem results instead.
   */
  @GET("api/libraries/{libraryId}/items")
  suspend fun fetchPodcastItems(
    @Path("libraryId") libraryId: String,
    @Query("limit") pageSize: Int,
    @Query("page") pageNumber: Int,
    @Query("sort") sort: String,
    @Query("desc") desc: String,
  ): Response<LibraryPageResponse<PodcastItem>>

  /**
   * Uses the same search route as searchLibraryItems, parsed into the podcast model.
   */
  @GET("api/libraries/{libraryId}/search")
  suspend fun searchPodcasts(
    @Path("libraryId") libraryId: String,
    @Query("q") query: String,
    @Query("limit") limit: Int,
  ): Response<PodcastSearchResponse>

  /**
   * Uses the same path as fetchLibraryItem, but without its extra query, and is parsed as a
   * podcast.
   */
  @GET("api/items/{itemId}")
  suspend fun fetchPodcastItem(
    @Path("itemId") itemId: String,
  ): Response<PodcastResponse>

  /**
   * The fixed include=items query in the path is kept, and Retrofit appends library after it.
   */
  @GET("api/authors/{authorId}?include=items")
  suspend fun fetchAuthorItems(
    @Path("authorId") authorId: String,
    @Query("library") libraryId: String,
  ): Response<AuthorItemsResponse>

  @GET("api/libraries/{libraryId}/personalized")
  suspend fun fetchPersonalizedFeed(
    @Path("libraryId") libraryId: String,
  ): Response<List<PersonalizedFeedResponse>>

  /**
   * The fixed query asks for the expanded item together with the user's progress.
   */
  @GET("api/items/{itemId}?expanded=1&include=progress")
  suspend fun fetchLibraryItem(
    @Path("itemId") itemId: String,
  ): Response<BookResponse>

  @Streaming
  @GET("api/items/{itemId}/cover")
  suspend fun getItemCover(
    @Path("itemId") itemId: String,
  ): Response<ResponseBody>

  @POST("api/items/{itemId}/play")
  suspend fun startLibraryPlayback(
    @Path("itemId") itemId: String,
    @Body request: PlaybackStartRequest,
  ): Response<PlaybackSessionResponse>

  /**
   * The episode id is a second path part; startLibraryPlayback covers items without one.
   */
  @POST("api/items/{itemId}/play/{episodeId}")
  suspend fun startPodcastPlayback(
    @Path("itemId") itemId: String,
    @Path("episodeId") episodeId: String,
    @Body request: PlaybackStartRequest,
  ): Response<PlaybackSessionResponse>

  /**
   * Response<Unit>: the reply body carries nothing the app reads.
   */
  @POST("api/session/{sessionId}/sync")
  suspend fun publishProgress(
    @Path("sessionId") sessionId: String,
    @Body request: ProgressSyncRequest,
  ): Response<Unit>

  @GET("api/me")
  suspend fun fetchUserInfo(): Response<UserResponse>

  /**
   * Uses the same route as fetchUserInfo, parsed into BookmarksResponse.
   */
  @GET("api/me")
  suspend fun fetchBookmarks(): Response<BookmarksResponse>

  @POST("api/me/item/{itemId}/bookmark")
  suspend fun createBookmark(
    @Path("itemId") itemId: String,
    @Body request: BookmarkRequest,
  ): Response<BookmarksItemResponse>

  /**
   * time is the bookmark's position as an Int path part; together with the item id it picks the
   * bookmark to delete.
   */
  @DELETE("api/me/item/{itemId}/bookmark/{time}")
  suspend fun deleteBookmark(
    @Path("itemId") itemId: String,
    @Path("time") time: Int,
  ): Response<Unit>
}
