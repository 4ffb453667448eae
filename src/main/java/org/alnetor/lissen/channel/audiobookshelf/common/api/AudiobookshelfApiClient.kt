package org.alnetor.lissen.channel.audiobookshelf.common.api

import okhttp3.ResponseBody
import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackSessionResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackStartRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.CredentialsLoginRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.LoggedUserResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.BookResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AudiobookshelfApiClient {
  @POST("login")
  suspend fun login(
    @Body request: CredentialsLoginRequest,
  ): Response<LoggedUserResponse>

  @GET("api/libraries")
  suspend fun fetchLibraries(): Response<LibrariesResponse>

  @GET("api/items/{itemId}?expanded=1&include=progress")
  suspend fun fetchLibraryItem(
    @Path("itemId") itemId: String,
  ): Response<BookResponse>

  @GET("api/items/{itemId}/cover")
  suspend fun getItemCover(
    @Path("itemId") itemId: String,
  ): Response<ResponseBody>

  @POST("api/items/{itemId}/play")
  suspend fun startLibraryPlayback(
    @Path("itemId") itemId: String,
    @Body request: PlaybackStartRequest,
  ): Response<PlaybackSessionResponse>

  @POST("api/items/{itemId}/play/{episodeId}")
  suspend fun startPodcastPlayback(
    @Path("itemId") itemId: String,
    @Path("episodeId") episodeId: String,
    @Body request: PlaybackStartRequest,
  ): Response<PlaybackSessionResponse>
}
