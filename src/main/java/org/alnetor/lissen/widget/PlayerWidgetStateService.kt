/*
 * Once onCreate runs, watches the playing book, the chapter index and the playing flag, and
 * redraws every player widget with their latest values. combine emits only after each of the three
 * flows has emitted once, then again on any change.
 */
package org.alnetor.lissen.widget

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.playback.MediaRepository

/**
 * Keeps the player widgets in step with playback: the playing book, its chapter and whether it
 * plays.
 */
@Singleton
class PlayerWidgetStateService @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRepository: MediaRepository,
  private val mediaProvider: LissenMediaProvider,
) : RunningComponent {
  /**
   * SupervisorJob stops one failed child from cancelling the scope; Main runs the widget updates
   * on the main thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  override fun onCreate() {
    scope.launch {
      combine(mediaRepository.playingBook, mediaRepository.currentChapterIndex, mediaRepository.isPlaying, ::Triple)
        .collect { (book, chapterIndex, isPlaying) -> PlayerWidgetProvider.update(context, book, chapterIndex, isPlaying) }
    }
  }
}
