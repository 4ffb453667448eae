package org.alnetor.lissen.domain

/**
 * A running sleep timer: the seconds left, or until the end of the chapter.
 */
sealed interface SleepTimer {
  data class Countdown(
    val remainingSeconds: Long,
  ) : SleepTimer

  data object ChapterEnd : SleepTimer
}
