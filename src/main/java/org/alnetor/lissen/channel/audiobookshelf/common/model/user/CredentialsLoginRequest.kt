/*
 * User name and password, sent as JSON for a password login.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsLoginRequest(
  val username: String,
  val password: String,
)
