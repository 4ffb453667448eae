package org.alnetor.lissen.channel.audiobookshelf.library.model

/**
 * GET api/authors/{id}?include=items: the author's items in the library asked for.
 */
data class AuthorItemsResponse(
  val libraryItems: List<LibraryItem>,
)
