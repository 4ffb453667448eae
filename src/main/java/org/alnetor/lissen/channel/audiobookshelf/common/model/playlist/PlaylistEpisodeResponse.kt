/*
 * Moshi model for an episode inside a playlist entry; both its fields are required.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistEpisodeResponse(
  val id: String,
  val title: String,
)
