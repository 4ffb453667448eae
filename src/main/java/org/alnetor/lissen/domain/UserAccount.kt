/*
 * A signed-in user's token and name, with an optional refresh token and preferred library id.
 */
package org.alnetor.lissen.domain

data class UserAccount(
  val token: String,
  val refreshToken: String?,
  val username: String,
  val preferredLibraryId: String?,
)
