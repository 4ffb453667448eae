/*
 * Moshi-parsed wrapper that holds a library's playlists under the "results" key.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryPlaylistsResponse(
  val results: List<PlaylistResponse>,
)
