package org.alnetor.lissen.playback.service

import android.os.Bundle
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider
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

  private var mediaSession: MediaSession? = null
  private val httpClient = OkHttpClient()
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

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
                  .build(),
              ).build()

          override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
          ): ListenableFuture<SessionResult> {
            if (customCommand.customAction != ACTION_SET_PLAYBACK) {
              return super.onCustomCommand(session, controller, customCommand, args)
            }
            setPlayingBook()
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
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

    val (fileIndex, positionMs) = book.fileAt(book.progress?.currentTime ?: 0.0)
    exoPlayer.setMediaSources(sources, fileIndex, positionMs)
    exoPlayer.prepare()

    scope.launch(Dispatchers.IO) {
      mediaProvider.startPlayback(book.id, null, SUPPORTED_MIME_TYPES, sharedPreferences.getDeviceId())
    }
  }

  companion object {
    const val ACTION_SET_PLAYBACK = "org.alnetor.lissen.SET_PLAYBACK"

    private val SUPPORTED_MIME_TYPES =
      listOf("audio/flac", "audio/mpeg", "audio/mp4", "audio/ogg", "audio/aac", "audio/wav", "audio/webm")
  }
}
