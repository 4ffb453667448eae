package org.alnetor.lissen.domain.connection

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * A header that the user adds to every request sent to the server.
 */
@JsonClass(generateAdapter = true)
data class ServerRequestHeader(
  val name: String,
  val value: String,
  val id: UUID = UUID.randomUUID(),
)
