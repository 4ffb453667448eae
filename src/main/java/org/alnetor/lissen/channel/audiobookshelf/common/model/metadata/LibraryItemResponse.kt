/*
 * One library of that list; a mediaType of "podcast" marks a podcast library.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.metadata

data class LibraryItemResponse(
  val id: String,
  val name: String,
  val mediaType: String,
)
