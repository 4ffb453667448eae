/*
 * One progress record as the server reports it; the book converter keeps its time, finished flag
 * and update stamp.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model

data class MediaProgressResponse(
  val libraryItemId: String,
  val episodeId: String?,
  val currentTime: Double,
  val isFinished: Boolean,
  val lastUpdate: Long,
  val progress: Double,
)
