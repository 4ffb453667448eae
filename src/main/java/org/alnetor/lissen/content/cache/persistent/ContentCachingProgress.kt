package org.alnetor.lissen.content.cache.persistent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentCachingProgress @Inject constructor()
