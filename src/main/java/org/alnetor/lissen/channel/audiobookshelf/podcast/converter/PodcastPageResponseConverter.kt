/*
 * Turns one page of a podcast library into paged books, with the page number and the library total
 * passed through unchanged.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.LibraryPageResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastItem
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.PagedItems
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastPageResponseConverter @Inject constructor() {
  fun apply(response: LibraryPageResponse<PodcastItem>): PagedItems<Book> =
    PagedItems(
      items =
        response.results.map {
          // A show without a title gets an empty one so that the book always has a title; a
          // missing author stays null.
          Book(
            id = it.id,
            title = it.media.metadata.title ?: "",
            author = it.media.metadata.author,
          )
        },
      currentPage = response.page,
      totalItems = response.total,
    )
}
