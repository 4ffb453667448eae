package org.alnetor.lissen.domain.connection

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * The address of the server to use instead of the stored one while the device is on the Wi-Fi
 * network named [ssid].
 */
@JsonClass(generateAdapter = true)
data class LocalUrl(
  val ssid: String,
  val route: String,
  val id: UUID = UUID.randomUUID(),
)
