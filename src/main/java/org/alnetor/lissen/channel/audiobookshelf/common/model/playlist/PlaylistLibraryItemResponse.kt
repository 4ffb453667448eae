/*
 * Moshi model of a playlist entry's embedded library item; id and media must both be present.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistLibraryItemResponse(
  val id: String,
  val media: PlaylistMediaResponse,
)
