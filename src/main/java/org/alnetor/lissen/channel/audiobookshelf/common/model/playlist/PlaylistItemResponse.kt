/*
 * Moshi model of one playlist entry that refers to a library item by id; only libraryItemId is
 * required, and the episode id, embedded item and episode may be absent and then parse as null.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistItemResponse(
  val libraryItemId: String,
  val episodeId: String?,
  val libraryItem: PlaylistLibraryItemResponse?,
  val episode: PlaylistEpisodeResponse?,
)
