/*
 * Builds the OkHttp client and Retrofit instance for server calls, each bound for life to one
 * host, header list and token.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api

import okhttp3.OkHttpClient
import org.alnetor.lissen.common.moshi
import org.alnetor.lissen.domain.connection.ServerRequestHeader
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * An HTTP client for one server: every request carries the user's request headers and, once logged
 * in, the bearer token.
 */
class ApiClient(
  host: String,
  requestHeaders: List<ServerRequestHeader>,
  token: String? = null,
) {
  val httpClient: OkHttpClient =
    OkHttpClient
      .Builder()
      .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
      .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
      .addInterceptor { chain ->
        val request = chain.request().newBuilder()
        requestHeaders.forEach { request.header(it.name, it.value) }
        // Applied after the user's headers; header() replaces any value with the same name, so a
        // user header called Authorization is overwritten by the token.
        token?.let { request.header("Authorization", "Bearer $it") }
        chain.proceed(request.build())
      }.build()

  val retrofit: Retrofit =
    Retrofit
      .Builder()
      .baseUrl(host.trimEnd('/') + "/")
      .client(httpClient)
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .build()

  companion object {
    private const val CONNECT_TIMEOUT_SECONDS = 10L
    private const val READ_TIMEOUT_SECONDS = 30L
  }
}
