/*
 * Holds the connection info reply, which has a required user and optional server settings.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.connection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionInfoResponse(
  val user: ConnectionInfoUserResponse,
  val serverSettings: ConnectionInfoServerResponse?,
)
