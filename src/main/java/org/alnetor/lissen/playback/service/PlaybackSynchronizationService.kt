package org.alnetor.lissen.playback.service

import android.os.SystemClock
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.LibraryType
import org.alnetor.lissen.domain.MediaProgress
import org.alnetor.lissen.domain.PlaybackProgress
import org.alnetor.lissen.domain.PlaybackSession
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.positionAt

/**
 * Keeps the server's listening session of the playing book (in a show, of the playing episode):
 * opens it when the book is queued and reports the position and the time listened while the book
 * plays, every [SYNC_INTERVAL_MS] and whenever it stops playing (a pause, the end of the book); a
 * downloaded book keeps where it stopped on the device too.
 */
@Singleton
class PlaybackSynchronizationService @Inject constructor(
  private val exoPlayer: ExoPlayer,
  private val mediaChannel: LissenMediaProvider,
  private val sharedPreferences: LissenSharedPreferences,
) {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private var book: DetailedItem? = null
  private var session: Deferred<PlaybackSession?>? = null
  private var syncJob: Job? = null

  /**
   * Since when (elapsed realtime) the listening not yet reported goes on, while the book plays.
   */
  private var listeningSince: Long? = null

  init {
    exoPlayer.addListener(
      object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
          syncJob?.cancel()
          if (isPlaying) {
            listeningSince = SystemClock.elapsedRealtime()
            syncJob =
              scope.launch {
                while (isActive) {
                  delay(SYNC_INTERVAL_MS)
                  syncProgress()
                }
              }
          } else {
            syncProgress()
            saveLocalProgress()
          }
        }

        /**
         * In a show another file is another episode, whether the player goes on by itself or the
         * user picks one: the session of the episode left gets where it stopped, and the new
         * episode gets its own session.
         */
        override fun onPositionDiscontinuity(
          oldPosition: Player.PositionInfo,
          newPosition: Player.PositionInfo,
          reason: Int,
        ) {
          val book = book ?: return
          if (oldPosition.mediaItemIndex == newPosition.mediaItemIndex) return
          if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION && reason != Player.DISCONTINUITY_REASON_SEEK) return
          val episode = book.episodeAt(book.positionAt(newPosition.mediaItemIndex, 0)) ?: return
          syncProgress(oldPosition.positionMs)
          openSession(book, episode)
        }
      },
    )
  }

  /**
   * Reports where the book that is playing stands (a paused one was reported at the pause), then
   * opens the session of [book]; to be called before the player gets the files of [book].
   */
  fun startPlaybackSynchronization(book: DetailedItem) {
    if (exoPlayer.isPlaying) syncProgress()
    this.book = book
    openSession(book, book.episodeAt(book.progress?.currentTime ?: 0.0))
  }

  /**
   * Reports made before the session is open wait for it.
   */
  private fun openSession(
    book: DetailedItem,
    episodeId: String?,
  ) {
    session =
      scope.async {
        val result =
          withContext(Dispatchers.IO) {
            mediaChannel.startPlayback(book.id, episodeId, SUPPORTED_MIME_TYPES, sharedPreferences.getDeviceId())
          }
        (result as? ApiResult.Success)?.data
      }
  }

  /**
   * In a podcast library the item is a show and its chapters are its episodes: the session is the
   * episode's at [time].
   */
  private fun DetailedItem.episodeAt(time: Double): String? =
    chapters
      .lastOrNull { it.start <= time }
      ?.id
      ?.takeIf { sharedPreferences.getPreferredLibrary()?.type == LibraryType.PODCAST }

  private fun syncProgress(positionMs: Long = exoPlayer.currentPosition) {
    val book = book ?: return
    val session = session ?: return

    val now = SystemClock.elapsedRealtime()
    val listenedMs = listeningSince?.let { now - it } ?: 0
    listeningSince = if (exoPlayer.isPlaying) now - listenedMs % 1000 else null

    val progress =
      PlaybackProgress(
        currentTime =
          when (book.episodeAt(0.0)) {
            // An episode's session counts from the start of the episode, which is one file.
            null -> book.positionAt(exoPlayer.currentMediaItemIndex, positionMs)
            else -> positionMs / 1000.0
          },
        timeListened = (listenedMs / 1000).toInt(),
      )
    scope.launch {
      val sessionId = session.await()?.sessionId ?: return@launch
      withContext(Dispatchers.IO) { mediaChannel.syncProgress(sessionId, progress) }
    }
  }

  /**
   * Where playback stopped, kept on the device when the book is downloaded.
   */
  private fun saveLocalProgress() {
    val book = book ?: return
    val position = book.positionAt(exoPlayer.currentMediaItemIndex, exoPlayer.currentPosition)
    val progress =
      MediaProgress(
        currentTime = position,
        isFinished = position >= book.files.sumOf { it.duration },
        lastUpdate = System.currentTimeMillis(),
      )

    scope.launch(Dispatchers.IO) { mediaChannel.syncLocalProgress(book.id, progress) }
  }

  companion object {
    private const val SYNC_INTERVAL_MS = 30_000L

    private val SUPPORTED_MIME_TYPES =
      listOf("audio/flac", "audio/mpeg", "audio/mp4", "audio/ogg", "audio/aac", "audio/wav", "audio/webm")
  }
}
