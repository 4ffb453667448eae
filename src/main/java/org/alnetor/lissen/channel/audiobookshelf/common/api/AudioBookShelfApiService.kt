package org.alnetor.lissen.channel.audiobookshelf.common.api

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LoginResponseConverter
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class AudioBookShelfApiService @Inject constructor(
  private val hostProvider: AudiobookshelfHostProvider,
  private val preferences: LissenSharedPreferences,
  private val requestHeadersProvider: RequestHeadersProvider,
  private val loginResponseConverter: LoginResponseConverter,
)
