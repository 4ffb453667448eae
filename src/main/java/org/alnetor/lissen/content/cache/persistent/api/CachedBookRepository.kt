package org.alnetor.lissen.content.cache.persistent.api

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.OfflineBookStorageProperties
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityConverter
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityDetailedConverter
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityRecentConverter
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class CachedBookRepository @Inject constructor(
  private val bookDao: CachedBookDao,
  private val properties: OfflineBookStorageProperties,
  private val cachedBookEntityConverter: CachedBookEntityConverter,
  private val cachedBookEntityDetailedConverter: CachedBookEntityDetailedConverter,
  private val cachedBookEntityRecentConverter: CachedBookEntityRecentConverter,
  private val preferences: LissenSharedPreferences,
)
