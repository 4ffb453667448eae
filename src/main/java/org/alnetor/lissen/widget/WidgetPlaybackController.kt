package org.alnetor.lissen.widget

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.MediaRepository

/**
 * What the player widget's buttons do, reached through [WidgetPlaybackControllerEntryPoint].
 */
@Singleton
class WidgetPlaybackController @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRepository: MediaRepository,
  private val sharedPreferences: LissenSharedPreferences,
) {
  /**
   * Pauses, or plays; with nothing queued since the app started, the book that played last.
   */
  fun togglePlayPause() {
    when {
      mediaRepository.isPlaying.value -> mediaRepository.pause()
      mediaRepository.playingBook.value != null -> mediaRepository.play()
      else -> sharedPreferences.getPlayingBook()?.let { mediaRepository.preparePlayback(it.id, play = true) }
    }
  }

  fun rewind() = mediaRepository.rewind()

  fun forward() = mediaRepository.forward()

  /**
   * Shows the state of playback now on the widgets, e.g. on one just placed.
   */
  fun updateWidgets() =
    PlayerWidgetProvider.update(
      context,
      mediaRepository.playingBook.value,
      mediaRepository.currentChapterIndex.value,
      mediaRepository.isPlaying.value,
    )
}
