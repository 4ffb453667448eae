package org.alnetor.lissen.playback.service

import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import dagger.hilt.android.AndroidEntryPoint
import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.MediaSessionProvider
import javax.inject.Inject

@AndroidEntryPoint
class PlaybackService : Hilt_PlaybackService() {
  @Inject
  lateinit var exoPlayer: ExoPlayer

  @Inject
  lateinit var mediaSessionProvider: MediaSessionProvider

  @Inject
  lateinit var mediaProvider: LissenMediaProvider

  @Inject
  lateinit var playbackSynchronizationService: PlaybackSynchronizationService

  @Inject
  lateinit var sharedPreferences: LissenSharedPreferences

  @Inject
  lateinit var channelProvider: LissenMediaProvider

  @Inject
  lateinit var requestHeadersProvider: RequestHeadersProvider

  @Inject
  lateinit var playbackTimer: PlaybackTimer

  @Inject
  lateinit var mediaCache: Cache

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = null
}
