/*
 * Wraps one library item found by title in the search results.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

data class LibrarySearchItemResponse(
  val libraryItem: LibraryItem,
)
