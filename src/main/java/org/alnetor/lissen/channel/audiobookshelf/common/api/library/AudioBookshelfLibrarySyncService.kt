package org.alnetor.lissen.channel.audiobookshelf.common.api.library

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository

@Singleton
class AudioBookshelfLibrarySyncService @Inject constructor(
  private val dataRepository: AudioBookshelfRepository,
)
