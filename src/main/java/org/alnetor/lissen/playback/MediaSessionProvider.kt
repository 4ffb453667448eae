package org.alnetor.lissen.playback

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaSessionProvider @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRepository: MediaRepository,
  private val exoPlayer: ExoPlayer,
)
