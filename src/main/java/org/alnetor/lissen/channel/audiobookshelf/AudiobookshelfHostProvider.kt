package org.alnetor.lissen.channel.audiobookshelf

import org.alnetor.lissen.common.NetworkService
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudiobookshelfHostProvider @Inject constructor(
  private val preferences: LissenSharedPreferences,
  private val networkService: NetworkService,
) {
  fun provideHost(): String? = preferences.getHost()
}
