/*
 * Moshi wrapper that nests the metadata object under media; metadata must be present.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistMediaResponse(
  val metadata: PlaylistMetadataResponse,
)
