/*
 * Moshi model for one author entry; a missing or null name fails parsing.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistAuthorResponse(
  val name: String,
)
