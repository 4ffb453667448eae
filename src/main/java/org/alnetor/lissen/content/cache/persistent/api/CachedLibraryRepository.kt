package org.alnetor.lissen.content.cache.persistent.api

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.converter.CachedLibraryEntityConverter
import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao

@Singleton
class CachedLibraryRepository @Inject constructor(
  private val dao: CachedLibraryDao,
  private val converter: CachedLibraryEntityConverter,
)
