package org.alnetor.lissen.channel.audiobookshelf.common.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.auth.AuthMethodResponse
import org.alnetor.lissen.domain.AuthMethod
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthMethodResponseConverter @Inject constructor() {
  /**
   * The methods the app knows; others the server names are left out.
   */
  fun apply(response: AuthMethodResponse): List<AuthMethod> =
    response.authMethods.mapNotNull {
      when (it) {
        "local" -> AuthMethod.CREDENTIALS
        "openid" -> AuthMethod.O_AUTH
        else -> null
      }
    }
}
