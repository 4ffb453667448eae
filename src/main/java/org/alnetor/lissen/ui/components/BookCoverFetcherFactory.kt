package org.alnetor.lissen.ui.components

import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository

class BookCoverFetcherFactory(
  private val localCacheRepository: LocalCacheRepository,
  private val mediaChannel: LissenMediaProvider,
)
