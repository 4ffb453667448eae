/*
 * Converts one page of library items into PagedItems of Book, keeping the page number and total
 * count.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.LibraryPageResponse
import org.alnetor.lissen.channel.audiobookshelf.library.model.LibraryItem
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.PagedItems
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryPageResponseConverter @Inject constructor() {
  fun apply(response: LibraryPageResponse<LibraryItem>): PagedItems<Book> =
    PagedItems(
      items =
        response.results.map {
          // A missing title becomes an empty string; the author name is passed through as given.
          Book(
            id = it.id,
            title = it.media.metadata.title ?: "",
            author = it.media.metadata.authorName,
          )
        },
      currentPage = response.page,
      totalItems = response.total,
    )
}
