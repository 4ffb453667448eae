/*
 * Builds the signed-in account from the login response; the user name, refresh token and the
 * server's default library pass straight through.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.user.LoggedUserResponse
import org.alnetor.lissen.domain.UserAccount
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginResponseConverter @Inject constructor() {
  /**
   * Servers with refresh tokens send accessToken; older ones only the long-lived token.
   */
  fun apply(response: LoggedUserResponse): UserAccount =
    UserAccount(
      token = response.user.accessToken ?: response.user.token ?: "",
      refreshToken = response.user.refreshToken,
      username = response.user.username,
      preferredLibraryId = response.userDefaultLibraryId,
    )
}
