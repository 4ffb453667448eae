package org.alnetor.lissen.playback.service

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.IntentCompat
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.MediaSessionProvider
import org.alnetor.lissen.playback.fileAt
import javax.inject.Inject

/**
 * Holds the media session of the one player. A controller that asks for [ACTION_SET_PLAYBACK] gets
 * the playing book (see [LissenSharedPreferences.getPlayingBook]) queued from its position: its
 * files stream from the server with the user's request headers and token, through the media cache,
 * and the server opens a listening session for it.
 */
@AndroidEntryPoint
class PlaybackService : Hilt_PlaybackService() {
  @Inject
  lateinit var exoPlayer: ExoPlayer

  @Inject
  lateinit var mediaSessionProvider: MediaSessionProvider

  @Inject
  lateinit var mediaProvider: LissenMediaProvider

  @Inject
  lateinit var playbackSynchronizationService: PlaybackSynchronizationService

  @Inject
  lateinit var sharedPreferences: LissenSharedPreferences

  @Inject
  lateinit var channelProvider: LissenMediaProvider

  @Inject
  lateinit var requestHeadersProvider: RequestHeadersProvider

  @Inject
  lateinit var playbackTimer: PlaybackTimer

  @Inject
  lateinit var mediaCache: Cache

  private val scope = MainScope()
  private var mediaSession: MediaSession? = null
  private val httpClient = OkHttpClient()

  override fun onCreate() {
    super.onCreate()

    mediaSession =
      mediaSessionProvider.provideMediaSession(
        object : MediaSession.Callback {
          override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
          ): MediaSession.ConnectionResult =
            MediaSession.ConnectionResult
              .AcceptedResultBuilder(session)
              .setAvailableSessionCommands(
                MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS
                  .buildUpon()
                  .add(SessionCommand(ACTION_SET_PLAYBACK, Bundle.EMPTY))
                  .add(SessionCommand(ACTION_SET_TIMER, Bundle.EMPTY))
                  .add(SessionCommand(ACTION_CANCEL_TIMER, Bundle.EMPTY))
                  .build(),
              ).build()

          override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
          ): ListenableFuture<SessionResult> {
            when (customCommand.customAction) {
              ACTION_SET_PLAYBACK -> setPlayingBook()
              ACTION_SET_TIMER -> setTimer(args)
              ACTION_CANCEL_TIMER -> playbackTimer.stopTimer()
              else -> return super.onCustomCommand(session, controller, customCommand, args)
            }
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
          }

          /**
           * A media button pressed while nothing is queued, as a headset's play button that starts
           * this service while the app is not running, queues the last playing book first, from
           * where the user stopped (the book as fetched now); a play button then plays it.
           */
          override fun onMediaButtonEvent(
            session: MediaSession,
            controllerInfo: MediaSession.ControllerInfo,
            intent: Intent,
          ): Boolean {
            if (exoPlayer.mediaItemCount > 0) return super.onMediaButtonEvent(session, controllerInfo, intent)
            val book = sharedPreferences.getPlayingBook() ?: return false
            val key = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)?.keyCode
            scope.launch {
              val fetched = withContext(Dispatchers.IO) { mediaProvider.fetchBook(book.id) }
              if (fetched is ApiResult.Success) sharedPreferences.savePlayingBook(fetched.data)
              setPlayingBook()
              if (key in PLAY_KEYS) exoPlayer.play()
            }
            return true
          }
        },
      )
  }

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

  override fun onDestroy() {
    scope.cancel()
    mediaSession?.release()
    mediaSession = null
    super.onDestroy()
  }

  private fun setPlayingBook() {
    val book = sharedPreferences.getPlayingBook() ?: return

    val requestHeaders =
      requestHeadersProvider.fetchRequestHeaders().associate { it.name to it.value } +
        listOfNotNull(sharedPreferences.getToken()?.let { "Authorization" to "Bearer $it" })
    // Downloaded files (file: URIs) are read as they are; the others stream through the cache.
    val sourceFactory =
      ProgressiveMediaSource.Factory(
        DefaultDataSource.Factory(
          this,
          CacheDataSource
            .Factory()
            .setCache(mediaCache)
            .setUpstreamDataSourceFactory(OkHttpDataSource.Factory(httpClient).setDefaultRequestProperties(requestHeaders)),
        ),
      )
    val sources =
      book.files.map { file ->
        sourceFactory.createMediaSource(
          MediaItem
            .Builder()
            .setMediaId(file.id)
            .setUri(channelProvider.provideFileUri(book.id, file.id))
            .build(),
        )
      }

    playbackSynchronizationService.startPlaybackSynchronization(book)
    val (fileIndex, positionMs) = book.fileAt(book.progress?.currentTime ?: 0.0)
    // The book plays when asked, whatever the book before was left at (ended, failed, playing).
    exoPlayer.playWhenReady = false
    exoPlayer.setMediaSources(sources, fileIndex, positionMs)
    exoPlayer.prepare()
    sendBroadcast(Intent(ACTION_BOOK_QUEUED).setPackage(packageName))
  }

  /**
   * A timer of [EXTRA_TIMER_DELAY_MS], or one up to [EXTRA_TIMER_POSITION_MS] into the file
   * [EXTRA_TIMER_FILE_INDEX].
   */
  private fun setTimer(args: Bundle) {
    when (args.containsKey(EXTRA_TIMER_DELAY_MS)) {
      true -> playbackTimer.startTimer(args.getLong(EXTRA_TIMER_DELAY_MS))
      false -> playbackTimer.startTimer(args.getInt(EXTRA_TIMER_FILE_INDEX), args.getLong(EXTRA_TIMER_POSITION_MS))
    }
  }

  companion object {
    const val ACTION_SET_PLAYBACK = "org.alnetor.lissen.SET_PLAYBACK"
    const val ACTION_SET_TIMER = "org.alnetor.lissen.SET_TIMER"
    const val ACTION_CANCEL_TIMER = "org.alnetor.lissen.CANCEL_TIMER"

    /**
     * Broadcast when a book is queued, whoever asked for it.
     */
    const val ACTION_BOOK_QUEUED = "org.alnetor.lissen.BOOK_QUEUED"
    const val EXTRA_TIMER_DELAY_MS = "timer_delay_ms"
    const val EXTRA_TIMER_FILE_INDEX = "timer_file_index"
    const val EXTRA_TIMER_POSITION_MS = "timer_position_ms"

    private val PLAY_KEYS = listOf(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK)
  }
}
