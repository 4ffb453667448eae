/*
 * A book found by search or listed under an author: its id and its media metadata.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

data class LibraryItem(
  val id: String,
  val media: Media,
)
