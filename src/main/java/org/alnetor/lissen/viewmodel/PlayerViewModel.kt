/*
 * Passes playback to MediaRepository: every flow here is the repository's own object, and every
 * action is a direct call to it. Only the seek times come from elsewhere; they are read from
 * preferences on each access, so a change in the settings shows the next time they are read.
 */
package org.alnetor.lissen.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.SeekTime
import org.alnetor.lissen.domain.SleepTimer
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.MediaRepository

@HiltViewModel
class PlayerViewModel @Inject constructor(
  private val mediaRepository: MediaRepository,
  private val preferences: LissenSharedPreferences,
) : ViewModel() {
  /**
   * These are references to the repository's flows, not copies, so their values are whatever the
   * repository publishes.
   */
  val book: StateFlow<DetailedItem?> = mediaRepository.playingBook
  val bookError: StateFlow<ApiError?> = mediaRepository.bookError
  val playbackFailed: StateFlow<Boolean> = mediaRepository.playbackFailed
  val isPlaying: StateFlow<Boolean> = mediaRepository.isPlaying
  val totalPosition: StateFlow<Double> = mediaRepository.totalPosition
  val currentChapterIndex: StateFlow<Int> = mediaRepository.currentChapterIndex
  val playbackSpeed: StateFlow<Float> = mediaRepository.playbackSpeed
  val sleepTimer: StateFlow<SleepTimer?> = mediaRepository.sleepTimer
  val bookmarks: StateFlow<List<Bookmark>> = mediaRepository.bookmarks

  /**
   * The seconds that rewind and forward jump, for their labels.
   */
  val seekTime: SeekTime
    get() = preferences.getSeekTime()

  /**
   * By default no chapter is given and playback is prepared without starting.
   */
  fun preparePlayback(
    bookId: String,
    chapterId: String? = null,
    play: Boolean = false,
  ) = mediaRepository.preparePlayback(bookId, chapterId, play)

  /**
   * Chooses pause or play from the isPlaying value at the moment of the tap.
   */
  fun togglePlayPause() = if (isPlaying.value) mediaRepository.pause() else mediaRepository.play()

  fun rewind() = mediaRepository.rewind()

  fun forward() = mediaRepository.forward()

  fun previousTrack() = mediaRepository.previousTrack()

  fun nextTrack() = mediaRepository.nextTrack()

  fun setChapter(index: Int) = mediaRepository.setChapter(index)

  fun setPlaybackSpeed(speed: Float) = mediaRepository.setPlaybackSpeed(speed)

  /**
   * The timer length is given in minutes.
   */
  fun setTimer(minutes: Int) = mediaRepository.setTimer(minutes)

  /**
   * Sets the timer by chapter instead of by minutes.
   */
  fun setChapterTimer() = mediaRepository.setChapterTimer()

  fun cancelTimer() = mediaRepository.cancelTimer()

  fun fetchBookmarks() = mediaRepository.fetchBookmarks()

  /**
   * The title is passed on as the bookmark's title.
   */
  fun addBookmark(title: String) = mediaRepository.createBookmark(title)

  fun deleteBookmark(bookmark: Bookmark) = mediaRepository.dropBookmark(bookmark)

  fun jumpToBookmark(bookmark: Bookmark) = mediaRepository.seekTo(bookmark.totalPosition.toDouble())
}
