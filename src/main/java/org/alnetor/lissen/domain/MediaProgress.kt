package org.alnetor.lissen.domain

/**
 * Where the user is in a book, [currentTime] in seconds.
 */
data class MediaProgress(
  val currentTime: Double,
  val isFinished: Boolean,
  val lastUpdate: Long,
)
