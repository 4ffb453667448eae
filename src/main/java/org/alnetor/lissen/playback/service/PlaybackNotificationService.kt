/*
 * Gives the queued files the playing book's title, author and cover for the session notification.
 * A listener added in onCreate reacts when the player moves to an untitled item. showPlayingBook
 * then reads the book from preferences, loads the cover on the IO dispatcher and, back on the main
 * thread, rewrites each queued item with that metadata.
 */
package org.alnetor.lissen.playback.service

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

/**
 * Gives the files of the playing book its title, author and cover, which the notification of the
 * media session shows with its play/pause button.
 */
@Singleton
class PlaybackNotificationService @Inject constructor(
  private val exoPlayer: ExoPlayer,
  private val sharedPreferences: LissenSharedPreferences,
  private val mediaProvider: LissenMediaProvider,
) : RunningComponent {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  override fun onCreate() {
    exoPlayer.addListener(
      object : Player.Listener {
        override fun onMediaItemTransition(
          mediaItem: MediaItem?,
          reason: Int,
        ) {
          // Items rewritten earlier carry a title, so later transitions through them start no
          // second fetch.
          if (mediaItem != null && mediaItem.mediaMetadata.title == null) showPlayingBook()
        }
      },
    )
  }

  private fun showPlayingBook() {
    val book = sharedPreferences.getPlayingBook() ?: return

    scope.launch {
      val cover = withContext(Dispatchers.IO) { mediaProvider.fetchBookCover(book.id) }
      // A failed cover fetch still gives title and author, just no artwork.
      val metadata =
        MediaMetadata
          .Builder()
          .setTitle(book.title)
          .setArtist(book.author)
          .apply { if (cover is ApiResult.Success) setArtworkData(cover.data.readBytes(), MediaMetadata.PICTURE_TYPE_FRONT_COVER) }
          .build()

      val items = (0 until exoPlayer.mediaItemCount).map { exoPlayer.getMediaItemAt(it) }
      // Another book may have been queued while the cover loaded.
      if (items.map { it.mediaId } != book.files.map { it.id }) return@launch
      // Replaces the whole queue at once, from index 0 through its size, keeping each item's id
      // and URI and changing only its metadata.
      exoPlayer.replaceMediaItems(0, items.size, items.map { it.buildUpon().setMediaMetadata(metadata).build() })
    }
  }
}
