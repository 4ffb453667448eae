package org.alnetor.lissen.channel.audiobookshelf.common.model.auth

/**
 * The part of the server's status that names its sign-in methods ("local", "openid").
 */
data class AuthMethodResponse(
  val authMethods: List<String> = emptyList(),
)
