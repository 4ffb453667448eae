package org.alnetor.lissen.content.cache.persistent

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedBookmarkRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository

@Singleton
class LocalCacheRepository @Inject constructor(
  private val cachedBookRepository: CachedBookRepository,
  private val cachedLibraryRepository: CachedLibraryRepository,
  private val cachedBookmarkRepository: CachedBookmarkRepository,
)
