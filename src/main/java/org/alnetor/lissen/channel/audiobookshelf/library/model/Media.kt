/*
 * Pairs an optional chapter count with required LibraryMetadata for a media entry.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
  val numChapters: Int?,
  val metadata: LibraryMetadata,
)
