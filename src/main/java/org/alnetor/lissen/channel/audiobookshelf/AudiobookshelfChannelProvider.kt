/*
 * Hands callers the server channel that fits the preferred library, a specific channel, or the
 * auth service, all injected once into this app-wide singleton.
 */
package org.alnetor.lissen.channel.audiobookshelf

import org.alnetor.lissen.channel.audiobookshelf.common.AudiobookshelfChannel
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudiobookshelfAuthService
import org.alnetor.lissen.channel.audiobookshelf.library.LibraryAudiobookshelfChannel
import org.alnetor.lissen.channel.audiobookshelf.podcast.PodcastAudiobookshelfChannel
import org.alnetor.lissen.domain.LibraryType
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudiobookshelfChannelProvider @Inject constructor(
  private val podcastChannel: PodcastAudiobookshelfChannel,
  private val libraryChannel: LibraryAudiobookshelfChannel,
  private val authService: AudiobookshelfAuthService,
  private val preferences: LissenSharedPreferences,
) {
  /**
   * The channel of the kind of the chosen library.
   */
  fun provideMediaChannel(): AudiobookshelfChannel =
    when (preferences.getPreferredLibrary()?.type) {
      // Only a PODCAST library picks the podcast channel; any other type, or no preferred library
      // at all, gives the book channel.
      LibraryType.PODCAST -> podcastChannel
      else -> libraryChannel
    }

  /**
   * The channel of podcast libraries, which alone opens a show with its episodes.
   */
  fun providePodcastChannel(): PodcastAudiobookshelfChannel = podcastChannel

  fun provideChannelAuth(): AudiobookshelfAuthService = authService
}
