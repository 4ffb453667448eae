package org.alnetor.lissen.content.cache.temporary

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository

@Singleton
class CachedBookmarkProvider @Inject constructor(
  private val channelProvider: AudiobookshelfChannelProvider,
  private val localCacheRepository: LocalCacheRepository,
)
