package org.alnetor.lissen.channel.audiobookshelf

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudiobookshelfAuthService
import org.alnetor.lissen.channel.audiobookshelf.library.LibraryAudiobookshelfChannel
import org.alnetor.lissen.channel.audiobookshelf.podcast.PodcastAudiobookshelfChannel
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class AudiobookshelfChannelProvider @Inject constructor(
  private val podcastChannel: PodcastAudiobookshelfChannel,
  private val libraryChannel: LibraryAudiobookshelfChannel,
  private val authService: AudiobookshelfAuthService,
  private val preferences: LissenSharedPreferences,
)
