package org.alnetor.lissen.playback

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.alnetor.lissen.common.AudioFocusLossPolicy
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

/**
 * Applies the playback preferences to the player, now and whenever they change: the playback speed
 * and what happens when another app takes the audio focus for a while.
 */
@Singleton
class PlaybackEnhancerService @Inject constructor(
  private val player: ExoPlayer,
  private val sharedPreferences: LissenSharedPreferences,
) : RunningComponent {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  override fun onCreate() {
    scope.launch {
      sharedPreferences.playbackSpeedFlow.collect { player.setPlaybackSpeed(it) }
    }
    scope.launch {
      sharedPreferences.audioFocusLossPolicyFlow.collect { player.setAudioAttributes(audioAttributes(it), true) }
    }
  }

  /**
   * On a focus loss that allows ducking, the player pauses speech and lowers the volume of other
   * content.
   */
  private fun audioAttributes(policy: AudioFocusLossPolicy): AudioAttributes =
    AudioAttributes
      .Builder()
      .setUsage(C.USAGE_MEDIA)
      .setContentType(
        when (policy) {
          AudioFocusLossPolicy.PAUSE -> C.AUDIO_CONTENT_TYPE_SPEECH
          AudioFocusLossPolicy.LOWER_VOLUME -> C.AUDIO_CONTENT_TYPE_MUSIC
        },
      ).build()
}
