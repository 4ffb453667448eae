/*
 * Turns search hits into books, keeping only the first occurrence of each id, in the order found,
 * whatever part of the search it came from.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.converter

import org.alnetor.lissen.channel.audiobookshelf.library.model.LibraryItem
import org.alnetor.lissen.domain.Book
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibrarySearchItemsConverter @Inject constructor() {
  /**
   * The found items as books, each once, in the order found.
   */
  fun apply(items: List<LibraryItem>): List<Book> =
    items
      .distinctBy { it.id }
      .map {
        // A missing title becomes an empty string, while a missing author stays null.
        Book(
          id = it.id,
          title = it.media.metadata.title ?: "",
          author = it.media.metadata.authorName,
        )
      }
}
