/*
 * Reduces the connection info response to the username and server version the app keeps.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.connection.ConnectionInfoResponse
import org.alnetor.lissen.domain.connection.ServerConnectionInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionInfoResponseConverter @Inject constructor() {
  /**
   * The version is null when the response has no server settings.
   */
  fun apply(response: ConnectionInfoResponse): ServerConnectionInfo =
    ServerConnectionInfo(
      username = response.user.username,
      serverVersion = response.serverSettings?.version,
    )
}
