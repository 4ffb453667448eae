/*
 * Turns a cached library row into a Library with the same id, title and type.
 */
package org.alnetor.lissen.content.cache.persistent.converter

import org.alnetor.lissen.content.cache.persistent.entity.CachedLibraryEntity
import org.alnetor.lissen.domain.Library
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CachedLibraryEntityConverter @Inject constructor() {
  fun apply(entity: CachedLibraryEntity): Library =
    Library(
      id = entity.id,
      title = entity.title,
      type = entity.type,
    )
}
