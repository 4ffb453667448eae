/*
 * Moshi model of item metadata in which every field may be absent or null; author and series each
 * have both a single-string form and a list form.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistMetadataResponse(
  val title: String?,
  val subtitle: String?,
  val author: String?,
  val authorName: String?,
  val authors: List<PlaylistAuthorResponse>?,
  val seriesName: String?,
  val series: List<PlaylistSeriesResponse>?,
)
