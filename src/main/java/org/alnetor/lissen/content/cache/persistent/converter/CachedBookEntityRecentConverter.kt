/*
 * Turns a book row into the RecentBook shown among recent books, keeping only its id, title and
 * author.
 */
package org.alnetor.lissen.content.cache.persistent.converter

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.entity.BookEntity
import org.alnetor.lissen.domain.RecentBook

@Singleton
class CachedBookEntityRecentConverter @Inject constructor() {
  fun apply(entity: BookEntity): RecentBook =
    RecentBook(
      id = entity.id,
      title = entity.title,
      author = entity.author,
    )
}
