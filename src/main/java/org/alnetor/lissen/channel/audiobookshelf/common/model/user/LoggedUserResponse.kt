/*
 * Pairs a User with a default library id that may be null.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoggedUserResponse(
  val user: User,
  val userDefaultLibraryId: String?,
)
