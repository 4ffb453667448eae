/*
 * Turns a book row into the short Book used in lists, keeping only its id, title and author.
 */
package org.alnetor.lissen.content.cache.persistent.converter

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.entity.BookEntity
import org.alnetor.lissen.domain.Book

@Singleton
class CachedBookEntityConverter @Inject constructor() {
  fun apply(entity: BookEntity): Book =
    Book(
      id = entity.id,
      title = entity.title,
      author = entity.author,
    )
}
