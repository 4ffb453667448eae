package org.alnetor.lissen.channel.audiobookshelf.common.model.playback

/**
 * The listening session that POST /api/items/{id}/play opens.
 */
data class PlaybackSessionResponse(
  val id: String,
  val libraryItemId: String,
  val episodeId: String?,
)
