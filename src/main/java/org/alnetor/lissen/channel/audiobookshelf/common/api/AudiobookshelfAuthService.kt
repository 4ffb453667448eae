package org.alnetor.lissen.channel.audiobookshelf.common.api

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import org.alnetor.lissen.channel.audiobookshelf.common.converter.AuthMethodResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LoginResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.CredentialsLoginRequest
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.channel.common.OAuthContextCache
import org.alnetor.lissen.domain.UserAccount
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudiobookshelfAuthService @Inject constructor(
  @ApplicationContext private val context: Context,
  private val loginResponseConverter: LoginResponseConverter,
  private val requestHeadersProvider: RequestHeadersProvider,
  private val preferences: LissenSharedPreferences,
  private val contextCache: OAuthContextCache,
  private val authMethodResponseConverter: AuthMethodResponseConverter,
) {
  suspend fun authorize(
    host: String,
    username: String,
    password: String,
  ): ApiResult<UserAccount> {
    val client = createClient(host) ?: return ApiResult.Error(ApiError.InvalidCredentialsHost)

    return safeApiCall { client.login(CredentialsLoginRequest(username, password)) }
      .map { loginResponseConverter.apply(it) }
  }

  private fun createClient(host: String): AudiobookshelfApiClient? =
    try {
      ApiClient(host, requestHeadersProvider.fetchRequestHeaders())
        .retrofit
        .create(AudiobookshelfApiClient::class.java)
    } catch (e: IllegalArgumentException) {
      null
    }
}
