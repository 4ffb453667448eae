package org.alnetor.lissen.domain.connection

/**
 * The user the server knows the stored token by, and the server's version.
 */
data class ServerConnectionInfo(
  val username: String,
  val serverVersion: String?,
)
