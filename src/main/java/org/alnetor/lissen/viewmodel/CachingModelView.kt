package org.alnetor.lissen.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.alnetor.lissen.content.cache.persistent.ContentCachingManager
import org.alnetor.lissen.content.cache.persistent.ContentCachingProgress
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository
import org.alnetor.lissen.content.cache.temporary.CachedCoverProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@HiltViewModel
class CachingModelView @Inject constructor(
  @ApplicationContext private val context: Context,
  private val localCacheRepository: LocalCacheRepository,
  private val contentCachingProgress: ContentCachingProgress,
  private val contentCachingManager: ContentCachingManager,
  private val preferences: LissenSharedPreferences,
  private val cachedCoverProvider: CachedCoverProvider,
) : ViewModel()
