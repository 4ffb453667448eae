package org.alnetor.lissen.content

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository
import org.alnetor.lissen.content.cache.temporary.CachedBookmarkProvider
import org.alnetor.lissen.content.cache.temporary.CachedCoverProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class LissenMediaProvider @Inject constructor(
  private val preferences: LissenSharedPreferences,
  private val channelProvider: AudiobookshelfChannelProvider,
  private val localCacheRepository: LocalCacheRepository,
  private val cachedCoverProvider: CachedCoverProvider,
  private val cachedBookmarkProvider: CachedBookmarkProvider,
)
