/*
 * Replaces and reads the cached library list. Writes hand the Library objects straight to the DAO,
 * while reads convert each row with CachedLibraryEntityConverter.
 */
package org.alnetor.lissen.content.cache.persistent.api

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.converter.CachedLibraryEntityConverter
import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao
import org.alnetor.lissen.domain.Library

@Singleton
class CachedLibraryRepository @Inject constructor(
  private val dao: CachedLibraryDao,
  private val converter: CachedLibraryEntityConverter,
) {
  suspend fun cacheLibraries(libraries: List<Library>) = dao.updateLibraries(libraries)

  suspend fun fetchLibraries(): List<Library> = dao.fetchLibraries().map { converter.apply(it) }
}
