/*
 * Turns one Retrofit call into an ApiResult, mapping status codes and thrown exceptions to
 * ApiError values.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api

import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import retrofit2.Response
import java.io.IOException

suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> =
  try {
    val response = apiCall()
    val body = response.body()

    when {
      // A 2xx reply with a null body, such as a 204, skips this branch and ends as InternalError.
      response.isSuccessful && body != null -> ApiResult.Success(body)
      response.code() == 401 || response.code() == 403 -> ApiResult.Error(ApiError.Unauthorized)
      response.code() == 404 -> ApiResult.Error(ApiError.NotFoundError)
      else -> ApiResult.Error(ApiError.InternalError, response.message())
    }
  } catch (e: IOException) {
    // IOException is caught first so that network failures are told apart from other errors.
    ApiResult.Error(ApiError.NetworkError, e.message)
  } catch (e: Exception) {
    ApiResult.Error(ApiError.InternalError, e.message)
  }
