/*
 * Moshi model of one series entry; name is required, and sequence is an optional string.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistSeriesResponse(
  val name: String,
  val sequence: String?,
)
