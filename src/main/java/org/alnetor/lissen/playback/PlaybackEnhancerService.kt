package org.alnetor.lissen.playback

import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class PlaybackEnhancerService @Inject constructor(
  private val player: ExoPlayer,
  private val sharedPreferences: LissenSharedPreferences,
) : RunningComponent {
  override fun onCreate() {
  }
}
