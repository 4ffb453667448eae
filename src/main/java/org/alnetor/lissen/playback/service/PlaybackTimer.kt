package org.alnetor.lissen.playback.service

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaybackTimer @Inject constructor(
  @ApplicationContext private val applicationContext: Context,
  private val exoPlayer: ExoPlayer,
)
