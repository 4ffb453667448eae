/*
 * Holds the server's version and build number, both of them optional strings.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.connection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionInfoServerResponse(
  val version: String?,
  val buildNumber: String?,
)
