/*
 * Keeps the app's view of playback and sends the user's actions to the player. preparePlayback
 * fetches a book on the IO dispatcher, stores it in the preferences, publishes it and tells
 * PlaybackService through a custom session command. Every control then goes through
 * withController, which waits for the MediaController that connects lazily on first use. A player
 * listener, and a 500 ms polling loop while playing, turn the player's file index and offset into
 * a position in seconds, from which the chapter index follows.
 */
package org.alnetor.lissen.playback

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.MoreExecutors
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.MediaProgress
import org.alnetor.lissen.domain.SleepTimer
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.service.PlaybackService
import org.alnetor.lissen.playback.service.PlaybackTimer

/**
 * The app's side of playback: fetches the book to play, hands it to [PlaybackService] and drives
 * the player through a media controller. Positions are seconds into the whole book, across its files.
 */
@Singleton
class MediaRepository @Inject constructor(
  @ApplicationContext private val context: Context,
  private val preferences: LissenSharedPreferences,
  private val mediaChannel: LissenMediaProvider,
) {
  /**
   * Main dispatcher, so the controller is built and used on the main thread; SupervisorJob keeps
   * one failed launch from cancelling the others.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private var positionJob: Job? = null
  /**
   * Set once the controller connects; until then updatePosition does nothing.
   */
  private var mediaController: MediaController? = null

  private val _playingBook = MutableStateFlow<DetailedItem?>(null)
  val playingBook: StateFlow<DetailedItem?> = _playingBook.asStateFlow()

  private val _bookError = MutableStateFlow<ApiError?>(null)
  val bookError: StateFlow<ApiError?> = _bookError.asStateFlow()

  private val _playbackFailed = MutableStateFlow(false)
  val playbackFailed: StateFlow<Boolean> = _playbackFailed.asStateFlow()

  private val _isPlaying = MutableStateFlow(false)
  val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

  private val _totalPosition = MutableStateFlow(0.0)
  val totalPosition: StateFlow<Double> = _totalPosition.asStateFlow()

  private val _currentChapterIndex = MutableStateFlow(0)
  val currentChapterIndex: StateFlow<Int> = _currentChapterIndex.asStateFlow()

  private val _playbackSpeed = MutableStateFlow(1f)
  val playbackSpeed: StateFlow<Float> = _playbackSpeed.asStateFlow()

  private val _sleepTimer = MutableStateFlow<SleepTimer?>(null)
  val sleepTimer: StateFlow<SleepTimer?> = _sleepTimer.asStateFlow()

  private val _bookmarks = MutableStateFlow<List<Bookmark>>(emptyList())
  val bookmarks: StateFlow<List<Bookmark>> = _bookmarks.asStateFlow()

  init {
    ContextCompat.registerReceiver(
      context,
      object : BroadcastReceiver() {
        override fun onReceive(
          context: Context,
          intent: Intent,
        ) {
          // A book the service queued itself, e.g. for a media button, is followed as one queued here.
          if (intent.action == PlaybackService.ACTION_BOOK_QUEUED) {
            _playingBook.value = preferences.getPlayingBook()
            // The empty action still forces the controller to connect, which attaches the listener
            // and starts following the position.
            return withController { }
          }
          // A timer broadcast carries remaining seconds, or the chapter-end flag, or neither;
          // neither clears the timer.
          _sleepTimer.value =
            when {
              intent.hasExtra(PlaybackTimer.EXTRA_REMAINING_SECONDS) ->
                SleepTimer.Countdown(intent.getLongExtra(PlaybackTimer.EXTRA_REMAINING_SECONDS, 0))
              intent.getBooleanExtra(PlaybackTimer.EXTRA_CHAPTER_END, false) -> SleepTimer.ChapterEnd
              else -> null
            }
        }
      },
      IntentFilter(PlaybackTimer.ACTION_TIMER_STATE).apply { addAction(PlaybackService.ACTION_BOOK_QUEUED) },
      ContextCompat.RECEIVER_NOT_EXPORTED,
    )
  }

  private val playerListener =
    object : Player.Listener {
      override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The position is read at once, and any earlier polling loop is cancelled before a new one
        // starts, so at most one runs and none runs while paused.
        _isPlaying.value = isPlaying
        updatePosition()
        positionJob?.cancel()
        if (isPlaying) {
          positionJob =
            scope.launch {
              while (isActive) {
                updatePosition()
                delay(POSITION_UPDATE_MS)
              }
            }
        }
      }

      // Covers seeks and moves from one file to the next.
      override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
      ) = updatePosition()

      override fun onPlaybackStateChanged(playbackState: Int) = updatePosition()

      override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        _playbackSpeed.value = playbackParameters.speed
      }

      override fun onPlayerError(error: PlaybackException) {
        // Stays true until play() finds the player idle or preparePlayback starts over.
        _playbackFailed.value = true
      }
    }

  /**
   * Lazy and async: the first use starts connecting, and every later await shares the same
   * Deferred. A failed connection stays in it, so each later await throws again.
   */
  private val controller: Deferred<MediaController> by lazy {
    scope.async {
      val token = SessionToken(context, ComponentName(context, PlaybackService::class.java))
      val future = MediaController.Builder(context, token).buildAsync()
      // buildAsync returns a future. The callback resumes the coroutine with its result or its
      // exception, and get() cannot block there because the future is already done.
      val controller =
        suspendCoroutine { continuation ->
          future.addListener(
            { runCatching { future.get() }.fold(continuation::resume, continuation::resumeWithException) },
            MoreExecutors.directExecutor(),
          )
        }
      // The listener is attached before the current state is read, so no change between the two is
      // lost.
      controller.addListener(playerListener)
      _playbackSpeed.value = controller.playbackParameters.speed
      mediaController = controller
      // Seeds isPlaying, and starts polling when the service was already playing.
      playerListener.onIsPlayingChanged(controller.isPlaying)
      controller
    }
  }

  /**
   * Fetches the book from the server and queues it in the player from the user's progress, and
   * with [play] plays it once queued. The book that is already playing stays as it is.
   */
  fun preparePlayback(
    bookId: String,
    chapterId: String? = null,
    play: Boolean = false,
  ) {
    // The same book is not fetched again; a chapterId that is null or matches no chapter gives -1
    // and is skipped.
    _playingBook.value?.takeIf { it.id == bookId }?.let { playing ->
      playing.chapters.indexOfFirst { it.id == chapterId }.takeIf { it >= 0 }?.let { setChapter(it) }
      if (play) play()
      return
    }

    scope.launch {
      // Errors from an earlier attempt are cleared before fetching.
      _bookError.value = null
      _playbackFailed.value = false

      when (val result = withContext(Dispatchers.IO) { mediaChannel.fetchBook(bookId) }) {
        is ApiResult.Error -> _bookError.value = result.code
        is ApiResult.Success -> {
          // A chosen chapter (an episode of a podcast) is where the book starts playing.
          val book =
            result.data.chapters.find { it.id == chapterId }?.let {
              // E.g. a chapter starting at 1800.0 gives progress of 1800.0 seconds, not finished,
              // in place of the server's progress.
              result.data.copy(progress = MediaProgress(it.start, false, System.currentTimeMillis()))
            } ?: result.data
          // Saved before the command is sent, so the stored book is in place when
          // ACTION_SET_PLAYBACK reaches the service.
          preferences.savePlayingBook(book)
          _playingBook.value = book
          // Bookmarks of the previous book are dropped; fetchBookmarks loads the new ones.
          _bookmarks.value = emptyList()
          // The position flows show the start position before the player reports one.
          setPosition(book.progress?.currentTime ?: 0.0)
          controller.await().sendCustomCommand(SessionCommand(PlaybackService.ACTION_SET_PLAYBACK, Bundle.EMPTY), Bundle.EMPTY)
          if (play) play()
        }
      }
    }
  }

  /**
   * Plays, preparing the player again after a failed stream.
   */
  fun play() =
    withController {
      // The player is idle after a playback error, so it is prepared again before playing.
      if (it.playbackState == Player.STATE_IDLE) {
        _playbackFailed.value = false
        it.prepare()
      }
      it.play()
    }

  fun pause() = withController { it.pause() }

  /**
   * The step is in seconds, from the stored seek time. seekTo clamps, so at 4.0 with a 10-second
   * rewind the target is 0.
   */
  fun rewind() = seekTo(_totalPosition.value - preferences.getSeekTime().rewind)

  fun forward() = seekTo(_totalPosition.value + preferences.getSeekTime().forward)

  /**
   * Back to the start of the previous chapter; in the first chapter, back to its start.
   */
  fun previousTrack() {
    val chapters = _playingBook.value?.chapters ?: return
    val index = _currentChapterIndex.value
    // E.g. in chapter 0, getOrNull(-1) is null, so the first chapter's start is used.
    seekTo(chapters.getOrNull(index - 1)?.start ?: chapters.firstOrNull()?.start ?: 0.0)
  }

  /**
   * On to the start of the next chapter; in the last chapter nothing changes.
   */
  fun nextTrack() {
    val chapters = _playingBook.value?.chapters ?: return
    chapters.getOrNull(_currentChapterIndex.value + 1)?.let { seekTo(it.start) }
  }

  fun setChapter(index: Int) {
    // An index outside the chapters is ignored.
    _playingBook.value?.chapters?.getOrNull(index)?.let { seekTo(it.start) }
  }

  /**
   * Stores the speed as the preferred one; [PlaybackEnhancerService] applies it to the player.
   */
  fun setPlaybackSpeed(speed: Float) = preferences.savePlaybackSpeed(speed)

  /**
   * A sleep timer that pauses after [minutes].
   */
  fun setTimer(minutes: Int) =
    sendCommand(PlaybackService.ACTION_SET_TIMER, Bundle().apply { putLong(PlaybackService.EXTRA_TIMER_DELAY_MS, minutes * 60_000L) })

  /**
   * A sleep timer that pauses at the end of the current chapter.
   */
  fun setChapterTimer() {
    val book = _playingBook.value ?: return
    val chapter = book.chapters.getOrNull(_currentChapterIndex.value) ?: return
    // The end of the chapter as a file index and a millisecond offset, which the timer command
    // carries.
    val (fileIndex, positionMs) = book.fileAt(chapter.end)

    sendCommand(
      PlaybackService.ACTION_SET_TIMER,
      Bundle().apply {
        putInt(PlaybackService.EXTRA_TIMER_FILE_INDEX, fileIndex)
        putLong(PlaybackService.EXTRA_TIMER_POSITION_MS, positionMs)
      },
    )
  }

  fun cancelTimer() = sendCommand(PlaybackService.ACTION_CANCEL_TIMER, Bundle.EMPTY)

  /**
   * The bookmarks of the playing book; changes made while the server could not be reached are sent
   * first.
   */
  fun fetchBookmarks() {
    // The book is captured here so that a result arriving after another book has started is
    // dropped below.
    val book = _playingBook.value ?: return

    scope.launch {
      val bookmarks = withContext(Dispatchers.IO) { mediaChannel.fetchBookmarks(book.id) }
      if (book.id == _playingBook.value?.id) _bookmarks.value = bookmarks
    }
  }

  /**
   * A bookmark at the current position, to the whole second.
   */
  fun createBookmark(title: String) {
    val book = _playingBook.value ?: return
    // toLong truncates: 125.9 seconds becomes 125.
    val position = _totalPosition.value.toLong()

    scope.launch {
      withContext(Dispatchers.IO) { mediaChannel.createBookmark(book.id, position, title) }
      // Reloads the list so it shows the new bookmark.
      fetchBookmarks()
    }
  }

  fun dropBookmark(bookmark: Bookmark) {
    scope.launch {
      withContext(Dispatchers.IO) { mediaChannel.dropBookmark(bookmark) }
      fetchBookmarks()
    }
  }

  /**
   * To [position] seconds into the book.
   */
  fun seekTo(position: Double) {
    val book = _playingBook.value ?: return
    // Clamped to the sum of the file durations; e.g. files of 600 and 900 seconds allow 0 to 1500.
    val target = position.coerceIn(0.0, book.files.sumOf { it.duration })
    val (fileIndex, positionMs) = book.fileAt(target)

    // Published first, so the position flows move even before the controller has connected.
    setPosition(target)
    withController {
      // A book that has ended waits for Play when it is sought back.
      if (it.playbackState == Player.STATE_ENDED) it.pause()
      it.seekTo(fileIndex, positionMs)
    }
  }

  private fun updatePosition() {
    val book = _playingBook.value ?: return
    val controller = mediaController ?: return

    // Turns the player's file index and millisecond offset into seconds into the whole book.
    setPosition(book.positionAt(controller.currentMediaItemIndex, controller.currentPosition))
  }

  private fun setPosition(position: Double) {
    _totalPosition.value = position
    // The last chapter that starts at or before the position. E.g. starts of 0, 300 and 700 with
    // position 450 give 1, and a position before every start gives -1, raised to 0.
    _currentChapterIndex.value =
      _playingBook.value
        ?.chapters
        ?.indexOfLast { it.start <= position }
        ?.coerceAtLeast(0)
        ?: 0
  }

  /**
   * The arguments travel as the command's args; the SessionCommand itself carries empty extras.
   */
  private fun sendCommand(
    action: String,
    args: Bundle,
  ) = withController { it.sendCustomCommand(SessionCommand(action, Bundle.EMPTY), args) }

  private fun withController(action: (MediaController) -> Unit) {
    // Each action runs on the main thread once the controller is there, so calls made before it
    // connects wait rather than fail.
    scope.launch { action(controller.await()) }
  }

  companion object {
    /**
     * How often the position is read while playing.
     */
    private const val POSITION_UPDATE_MS = 500L
  }
}
