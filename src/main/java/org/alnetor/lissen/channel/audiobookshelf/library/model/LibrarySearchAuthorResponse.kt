/*
 * An author matched by a search; its id is used to load that author's items.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

data class LibrarySearchAuthorResponse(
  val id: String,
  val name: String,
)
