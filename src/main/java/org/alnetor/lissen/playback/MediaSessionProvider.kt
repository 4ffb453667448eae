/*
 * Builds the media session around the injected player: the caller supplies the callback that
 * handles controller requests, and the session activity is an immutable pending intent that starts
 * AppActivity.
 */
package org.alnetor.lissen.playback

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.ui.activity.AppActivity

/**
 * Each call to provideMediaSession builds a new session on the same player. Request code 0 with
 * FLAG_UPDATE_CURRENT makes every call reuse one pending intent for AppActivity.
 */
@Singleton
class MediaSessionProvider @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRepository: MediaRepository,
  private val exoPlayer: ExoPlayer,
) {
  /**
   * The media session of the one player; a tap on its notification opens the app.
   */
  fun provideMediaSession(callback: MediaSession.Callback): MediaSession =
    MediaSession
      .Builder(context, exoPlayer)
      .setCallback(callback)
      .setSessionActivity(
        PendingIntent.getActivity(
          context,
          0,
          Intent(context, AppActivity::class.java),
          PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        ),
      ).build()
}
