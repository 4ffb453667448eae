package org.alnetor.lissen.content.cache.persistent.api

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookmarkEntityConverter
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao

@Singleton
class CachedBookmarkRepository @Inject constructor(
  private val dao: CachedBookmarkDao,
  private val converter: CachedBookmarkEntityConverter,
)
