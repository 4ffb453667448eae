package org.alnetor.lissen.domain

/**
 * What a listening session reports to the server: [currentTime] seconds into the item, and the
 * whole seconds listened since the last report.
 */
data class PlaybackProgress(
  val currentTime: Double,
  val timeListened: Int,
)
