/*
 * Moshi model of one playlist; id, name and items must all be present and non-null.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistResponse(
  val id: String,
  val name: String,
  val items: List<PlaylistItemResponse>,
)
