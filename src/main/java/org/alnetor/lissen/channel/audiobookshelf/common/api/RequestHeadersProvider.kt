package org.alnetor.lissen.channel.audiobookshelf.common.api

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class RequestHeadersProvider @Inject constructor(
  private val preferences: LissenSharedPreferences,
)
