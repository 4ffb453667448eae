package org.alnetor.lissen.domain

/**
 * A listening session that the server opened for an item.
 */
data class PlaybackSession(
  val sessionId: String,
  val itemId: String,
)
