package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider
import org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class ContentCachingManager @Inject constructor(
  @ApplicationContext private val context: Context,
  private val bookRepository: CachedBookRepository,
  private val libraryRepository: CachedLibraryRepository,
  private val properties: OfflineBookStorageProperties,
  private val requestHeadersProvider: RequestHeadersProvider,
  private val preferences: LissenSharedPreferences,
)
