/*
 * Picks the recently listened items out of the personalized shelves and turns each into a book
 * with its title and author.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.user.PersonalizedFeedResponse
import org.alnetor.lissen.domain.RecentBook
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentListeningResponseConverter @Inject constructor() {
  /**
   * The items of the "continue-listening" shelf, in the server's order (the latest listened first).
   */
  fun apply(response: List<PersonalizedFeedResponse>): List<RecentBook> =
    response
      .find { it.id == CONTINUE_LISTENING_SHELF }
      ?.entities
      ?.map {
        RecentBook(
          id = it.id,
          title = it.media.metadata.title,
          author = it.media.metadata.authorName,
        )
      }
      ?: emptyList()

  companion object {
    private const val CONTINUE_LISTENING_SHELF = "continue-listening"
  }
}
