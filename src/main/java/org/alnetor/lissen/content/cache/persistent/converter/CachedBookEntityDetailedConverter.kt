package org.alnetor.lissen.content.cache.persistent.converter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CachedBookEntityDetailedConverter @Inject constructor()
