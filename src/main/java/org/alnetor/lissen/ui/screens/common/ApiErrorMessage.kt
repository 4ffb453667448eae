/*
 * Maps each API error to its localized message. The when is an expression without an else, so it
 * must cover every ApiError case, and a new case will not compile until it gets a message here.
 */
package org.alnetor.lissen.ui.screens.common

import android.content.Context
import org.alnetor.lissen.R
import org.alnetor.lissen.channel.common.ApiError

fun ApiError.makeText(context: Context): String =
  when (this) {
    ApiError.Unauthorized -> context.getString(R.string.login_error_unauthorized)
    // A network failure is reported to the user as the host being down.
    ApiError.NetworkError -> context.getString(R.string.login_error_host_is_down)
    ApiError.InvalidCredentialsHost -> context.getString(R.string.login_error_host_url_is_invalid)
    ApiError.MissingCredentialsHost -> context.getString(R.string.login_error_host_is_missing)
    ApiError.MissingCredentialsUsername -> context.getString(R.string.login_error_username_is_missing)
    ApiError.MissingCredentialsPassword -> context.getString(R.string.login_error_password_is_missing)
    ApiError.InternalError -> context.getString(R.string.login_error_internal)
    ApiError.NotFoundError -> context.getString(R.string.login_error_not_found)
    ApiError.OAuthFlowFailed -> context.getString(R.string.login_error_oauth_failed)
  }
