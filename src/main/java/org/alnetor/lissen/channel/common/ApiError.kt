/*
 * The kinds of failure an ApiResult.Error carries; LissenMediaProvider treats NetworkError as
 * offline and falls back to its local cache.
 */
package org.alnetor.lissen.channel.common

enum class ApiError {
  Unauthorized,
  NetworkError,
  InvalidCredentialsHost,
  MissingCredentialsHost,
  MissingCredentialsUsername,
  MissingCredentialsPassword,
  InternalError,
  NotFoundError,
  OAuthFlowFailed,
}
