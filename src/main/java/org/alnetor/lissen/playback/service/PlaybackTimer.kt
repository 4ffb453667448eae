package org.alnetor.lissen.playback.service

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The sleep timer: pauses the player after some time, or when the playback reaches a position (the
 * end of a chapter). Each change of the timer, and each second it counts down, goes out to the app
 * as the broadcast [ACTION_TIMER_STATE].
 */
@Singleton
class PlaybackTimer @Inject constructor(
  @ApplicationContext private val applicationContext: Context,
  private val exoPlayer: ExoPlayer,
) {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private var countdown: Job? = null
  private var positionMessage: PlayerMessage? = null

  /**
   * The file at whose end the player pauses, when the timer ends with a file.
   */
  private var lastFileIndex: Int? = null

  init {
    exoPlayer.addListener(
      object : Player.Listener {
        override fun onPlayWhenReadyChanged(
          playWhenReady: Boolean,
          reason: Int,
        ) {
          val last = lastFileIndex ?: return
          if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) return

          when (exoPlayer.currentMediaItemIndex >= last) {
            true -> expire()
            false -> exoPlayer.play()
          }
        }
      },
    )
  }

  fun startTimer(delayMs: Long) {
    cancel()
    val deadline = SystemClock.elapsedRealtime() + delayMs

    countdown =
      scope.launch {
        var left = delayMs
        while (left > 0) {
          broadcast(Intent(ACTION_TIMER_STATE).putExtra(EXTRA_REMAINING_SECONDS, (left + 999) / 1000))
          delay((left - 1) % 1000 + 1)
          left = deadline - SystemClock.elapsedRealtime()
        }
        expire()
      }
  }

  /**
   * Pauses when the playback reaches [positionMs] into the file [fileIndex].
   */
  fun startTimer(
    fileIndex: Int,
    positionMs: Long,
  ) {
    cancel()
    if (positionMs == 0L && fileIndex > 0) {
      // The position is the end of the file before: the player itself stops there.
      lastFileIndex = fileIndex - 1
      exoPlayer.pauseAtEndOfMediaItems = true
    } else {
      positionMessage =
        exoPlayer
          .createMessage { _, _ ->
            positionMessage = null
            expire()
          }.setLooper(exoPlayer.applicationLooper)
          .setPosition(fileIndex, positionMs)
          .send()
    }
    broadcast(Intent(ACTION_TIMER_STATE).putExtra(EXTRA_CHAPTER_END, true))
  }

  fun stopTimer() {
    cancel()
    broadcast(Intent(ACTION_TIMER_STATE))
  }

  private fun expire() {
    exoPlayer.pause()
    stopTimer()
  }

  private fun cancel() {
    countdown?.cancel()
    countdown = null
    positionMessage?.cancel()
    positionMessage = null
    lastFileIndex?.let { exoPlayer.pauseAtEndOfMediaItems = false }
    lastFileIndex = null
  }

  private fun broadcast(intent: Intent) = applicationContext.sendBroadcast(intent.setPackage(applicationContext.packageName))

  companion object {
    /**
     * The timer now: [EXTRA_REMAINING_SECONDS] of a countdown, or [EXTRA_CHAPTER_END]; neither when
     * no timer runs.
     */
    const val ACTION_TIMER_STATE = "org.alnetor.lissen.TIMER_STATE"
    const val EXTRA_REMAINING_SECONDS = "remaining_seconds"
    const val EXTRA_CHAPTER_END = "chapter_end"
  }
}
