package org.alnetor.lissen.channel.common

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the app keeps of an OpenID sign-in between leaving for the browser and the redirect back.
 */
@Singleton
class OAuthContextCache @Inject constructor() {
  private var context: OAuthContext? = null

  @Synchronized
  fun store(context: OAuthContext) {
    this.context = context
  }

  /**
   * The sign-in that sent [state], taken out of the cache; null for a state the app did not send.
   */
  @Synchronized
  fun take(state: String?): OAuthContext? = context?.takeIf { it.state == state }?.also { context = null }

  data class OAuthContext(
    val state: String,
    val codeVerifier: String,
    val host: String,
  )
}
