/*
 * Title and author as search and author listings give them; either may be missing.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

data class LibraryMetadata(
  val title: String?,
  val authorName: String?,
)
