package org.alnetor.lissen.channel.audiobookshelf.common.api

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioBookshelfRepository @Inject constructor(
  private val apiService: AudioBookShelfApiService,
)
