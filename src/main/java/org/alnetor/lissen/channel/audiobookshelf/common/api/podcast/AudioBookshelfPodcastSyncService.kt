package org.alnetor.lissen.channel.audiobookshelf.common.api.podcast

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository

@Singleton
class AudioBookshelfPodcastSyncService @Inject constructor(
  private val dataRepository: AudioBookshelfRepository,
)
