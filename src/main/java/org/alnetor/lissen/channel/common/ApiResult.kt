/*
 * A call's outcome: either the data or an ApiError with an optional message; map and flatMap
 * change only a success and pass an error through.
 */
package org.alnetor.lissen.channel.common

sealed class ApiResult<T> {
  data class Success<T>(
    val data: T,
  ) : ApiResult<T>()

  data class Error<T>(
    val code: ApiError,
    val message: String? = null,
  ) : ApiResult<T>()

  /**
   * The Error is rebuilt with the same code and message only because its type parameter changes
   * from T to R.
   */
  fun <R> map(transform: (T) -> R): ApiResult<R> =
    when (this) {
      is Success -> Success(transform(data))
      is Error -> Error(code, message)
    }

  suspend fun <R> flatMap(transform: suspend (T) -> ApiResult<R>): ApiResult<R> =
    when (this) {
      is Success -> transform(data)
      is Error -> Error(code, message)
    }
}
