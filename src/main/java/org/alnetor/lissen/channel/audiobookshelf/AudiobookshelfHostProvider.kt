package org.alnetor.lissen.channel.audiobookshelf

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.common.NetworkService
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class AudiobookshelfHostProvider @Inject constructor(
  private val preferences: LissenSharedPreferences,
  private val networkService: NetworkService,
)
