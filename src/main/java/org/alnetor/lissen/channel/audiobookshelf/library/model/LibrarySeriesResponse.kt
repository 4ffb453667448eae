/*
 * Holds a series reference: a required id and name plus an optional sequence string.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibrarySeriesResponse(
  val id: String,
  val name: String,
  val sequence: String?,
)
