/*
 * Holds the user name from the server's connection info, read by Moshi.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.connection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionInfoUserResponse(
  val username: String,
)
