package org.alnetor.lissen.playback.service

import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class PlaybackNotificationService @Inject constructor(
  private val exoPlayer: ExoPlayer,
  private val sharedPreferences: LissenSharedPreferences,
  private val mediaProvider: LissenMediaProvider,
) : RunningComponent {
  override fun onCreate() {
  }
}
