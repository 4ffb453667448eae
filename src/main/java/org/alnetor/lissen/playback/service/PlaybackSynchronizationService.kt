package org.alnetor.lissen.playback.service

import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class PlaybackSynchronizationService @Inject constructor(
  private val exoPlayer: ExoPlayer,
  private val mediaChannel: LissenMediaProvider,
  private val sharedPreferences: LissenSharedPreferences,
)
