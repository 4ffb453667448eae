package org.alnetor.lissen.content.cache.persistent

import dagger.hilt.android.AndroidEntryPoint
import org.alnetor.lissen.content.LissenMediaProvider
import javax.inject.Inject

@AndroidEntryPoint
class ContentCachingService : Hilt_ContentCachingService() {
  @Inject
  lateinit var contentCachingManager: ContentCachingManager

  @Inject
  lateinit var mediaProvider: LissenMediaProvider

  @Inject
  lateinit var localCacheRepository: LocalCacheRepository

  @Inject
  lateinit var cacheProgressBus: ContentCachingProgress

  @Inject
  lateinit var notificationService: ContentCachingNotificationService
}
