package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonClass

/**
 * token is the legacy API token; servers with refresh tokens send accessToken and refreshToken.
 */
@JsonClass(generateAdapter = true)
data class User(
  val id: String,
  val token: String?,
  val refreshToken: String?,
  val accessToken: String?,
  val username: String = "",
)
