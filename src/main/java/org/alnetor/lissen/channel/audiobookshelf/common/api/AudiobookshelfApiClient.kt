package org.alnetor.lissen.channel.audiobookshelf.common.api

import org.alnetor.lissen.channel.audiobookshelf.common.model.connection.ConnectionInfoResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.CredentialsLoginRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.LoggedUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AudiobookshelfApiClient {
  @POST("login")
  suspend fun login(
    @Body request: CredentialsLoginRequest,
  ): Response<LoggedUserResponse>

  @GET("api/libraries")
  suspend fun fetchLibraries(): Response<LibrariesResponse>

  @POST("api/authorize")
  suspend fun fetchConnectionInfo(): Response<ConnectionInfoResponse>
}
