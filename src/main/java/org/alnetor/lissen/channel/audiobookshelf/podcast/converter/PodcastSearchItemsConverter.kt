package org.alnetor.lissen.channel.audiobookshelf.podcast.converter

import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastItem
import org.alnetor.lissen.domain.Book
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastSearchItemsConverter @Inject constructor() {
  /**
   * The found shows as the library lists them, in the order found.
   */
  fun apply(items: List<PodcastItem>): List<Book> =
    items.map {
      Book(
        id = it.id,
        title = it.media.metadata.title ?: "",
        author = it.media.metadata.author,
      )
    }
}
