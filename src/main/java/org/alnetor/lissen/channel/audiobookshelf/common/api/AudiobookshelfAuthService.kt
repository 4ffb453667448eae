/*
 * Handles sign-in before any token exists. Password login and the auth-method lookup each build a
 * one-off client for the given host, while OpenID sign-in is split across two calls. startOAuth
 * stores a fresh state and PKCE verifier in OAuthContextCache and opens the browser. exchangeToken
 * later takes that stored context plus the code from the redirect and trades them for a user
 * account.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import org.alnetor.lissen.channel.audiobookshelf.common.converter.AuthMethodResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LoginResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.model.user.CredentialsLoginRequest
import org.alnetor.lissen.channel.audiobookshelf.common.oauth.AuthClient
import org.alnetor.lissen.channel.audiobookshelf.common.oauth.AuthHost
import org.alnetor.lissen.channel.audiobookshelf.common.oauth.AuthScheme
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.channel.common.OAuthContextCache
import org.alnetor.lissen.domain.AuthMethod
import org.alnetor.lissen.domain.UserAccount
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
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
    // A malformed host makes ApiClient throw; createClient turns that into null, and this line
    // turns it into InvalidCredentialsHost.
    val client = createClient(host) ?: return ApiResult.Error(ApiError.InvalidCredentialsHost)

    return safeApiCall { client.login(CredentialsLoginRequest(username, password)) }
      .map { loginResponseConverter.apply(it) }
  }

  suspend fun fetchAuthMethods(host: String): ApiResult<List<AuthMethod>> {
    val client = createClient(host) ?: return ApiResult.Error(ApiError.InvalidCredentialsHost)

    // Server method names are reduced to the AuthMethod values the converter knows.
    return safeApiCall { client.fetchAuthMethods() }
      .map { authMethodResponseConverter.apply(it) }
  }

  /**
   * Opens the server's OpenID sign-in in the browser with a PKCE challenge (S256); the state, the
   * code verifier and the host wait in the cache for the redirect to `lissen://oauth`.
   */
  fun startOAuth(host: String) {
    // Two separate 32-byte random values: state ties the redirect to this request, and the
    // verifier proves it later.
    val state = randomToken()
    val codeVerifier = randomToken()
    // Stored before the browser opens, so the context exists whenever the redirect comes back.
    contextCache.store(OAuthContextCache.OAuthContext(state, codeVerifier, host))

    // The challenge is the base64url SHA-256 of the verifier's ASCII bytes, matching the S256
    // method sent below.
    val challenge =
      base64Url(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)))
    val uri =
      Uri
        .parse("$host/auth/openid")
        .buildUpon()
        .appendQueryParameter("code_challenge", challenge)
        .appendQueryParameter("code_challenge_method", "S256")
        .appendQueryParameter("redirect_uri", "$AuthScheme://$AuthHost")
        .appendQueryParameter("client_id", AuthClient)
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("state", state)
        .build()

    // FLAG_ACTIVITY_NEW_TASK is needed because this starts from the application context, not from
    // an activity.
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  suspend fun exchangeToken(
    oAuthContext: OAuthContextCache.OAuthContext,
    code: String,
  ): ApiResult<UserAccount> {
    val client = createClient(oAuthContext.host) ?: return ApiResult.Error(ApiError.InvalidCredentialsHost)

    // The state, code and verifier go out as query values on a GET to the callback route.
    return safeApiCall { client.exchangeToken(oAuthContext.state, code, oAuthContext.codeVerifier) }
      .map { loginResponseConverter.apply(it) }
  }

  /**
   * 32 bytes encode to 43 base64url characters, since the padding is dropped.
   */
  private fun randomToken(): String = base64Url(ByteArray(32).also { SecureRandom().nextBytes(it) })

  private fun base64Url(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

  /**
   * Built without a token, since these calls happen before login.
   */
  private fun createClient(host: String): AudiobookshelfApiClient? =
    try {
      ApiClient(host, requestHeadersProvider.fetchRequestHeaders())
        .retrofit
        .create(AudiobookshelfApiClient::class.java)
    } catch (e: IllegalArgumentException) {
      null
    }
}
