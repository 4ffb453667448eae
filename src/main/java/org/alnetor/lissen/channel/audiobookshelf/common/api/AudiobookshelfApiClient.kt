package org.alnetor.lissen.channel.audiobookshelf.common.api

import org.alnetor.lissen.channel.audiobookshelf.common.model.auth.AuthMethodResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.connection.ConnectionInfoResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.CredentialsLoginRequest
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.LoggedUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AudiobookshelfApiClient {
  @POST("login")
  suspend fun login(
    @Body request: CredentialsLoginRequest,
  ): Response<LoggedUserResponse>

  @GET("api/libraries")
  suspend fun fetchLibraries(): Response<LibrariesResponse>

  @GET("status")
  suspend fun fetchAuthMethods(): Response<AuthMethodResponse>

  @GET("auth/openid/callback")
  suspend fun exchangeToken(
    @Query("state") state: String,
    @Query("code") code: String,
    @Query("code_verifier") codeVerifier: String,
  ): Response<LoggedUserResponse>

  @POST("api/authorize")
  suspend fun fetchConnectionInfo(): Response<ConnectionInfoResponse>
}
