/*
 * Drives a media button press while the app is not running. A play key broadcast goes to the app's
 * receiver, and the service intent the receiver starts is taken from the Robolectric shadow
 * application. That intent is used to build and bind PlaybackService, and the test then steps the
 * main looper until the book has played to its end and the server holds a listening session. The
 * saved book and the server progress are set up before the broadcast, because the resumed position
 * is checked against them.
 */
package org.alnetor.lissen.playback

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.createBound
import org.alnetor.lissen.domain.BookFile
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.MediaProgress
import org.alnetor.lissen.logIn
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.service.PlaybackService
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * A media button pressed while the app is not running: the receiver starts PlaybackService, which
 * resumes the last book, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LissenMediaButtonReceiverTest {
  private val context: Context = ApplicationProvider.getApplicationContext()
  private val server = AudiobookServerStub()

  /**
   * Kept so stop can destroy the service even when the test fails partway; it stays null if no
   * service was built.
   */
  private var service: ServiceController<PlaybackService>? = null

  @After
  fun stop() {
    service?.destroy()
    server.stop()
  }

  @Test
  fun `the play button resumes the last book from where the user stopped`() {
    val host = server.start()
    // The server's 2.5 s differs from the 0.0 in the saved book, so a start at 2500 ms shows the
    // server position was used.
    server.setProgress("alice", "book-01", currentTime = 2.5)
    LissenSharedPreferences(context).apply {
      logIn(host, server, library = null)
      savePlayingBook(
        DetailedItem(
          id = "book-01",
          title = "The Lantern Keeper",
          author = "Mara Quill",
          narrator = null,
          series = emptyList(),
          files = listOf(BookFile("101", "tone-a.wav", 6.0, null, "audio/wav")),
          chapters = emptyList(),
          progress = MediaProgress(currentTime = 0.0, isFinished = false, lastUpdate = 0),
          libraryId = "lib-books",
        ),
      )
    }

    context.sendBroadcast(
      Intent(Intent.ACTION_MEDIA_BUTTON)
        .setPackage(context.packageName)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)),
    )
    // Runs the delivered broadcast, so the receiver handles it and queues its service start.
    shadowOf(Looper.getMainLooper()).idle()
    // The intent the receiver passed to startService; building the service from it hands
    // onStartCommand the same action and extras.
    val started = shadowOf(context as Application).nextStartedService
    val service = Robolectric.buildService(PlaybackService::class.java, started).createBound().also { service = it }
    val player = service.get().exoPlayer
    // Captures the position at the moment the item becomes current, before playback moves it on.
    var queuedAt: Long? = null
    player.addListener(
      object : Player.Listener {
        override fun onMediaItemTransition(
          mediaItem: MediaItem?,
          reason: Int,
        ) {
          queuedAt = player.currentPosition
        }
      },
    )
    // Delivers the started intent to onStartCommand, as the system would after the start request.
    service.startCommand(0, 1)

    val start = System.currentTimeMillis()
    // Loops until the item reached STATE_ENDED and the server has a session. Each pass advances
    // the main looper 20 ms and sleeps 5 ms of real time so player threads can progress. It fails
    // after 30 s of wall time.
    while (player.playbackState != Player.STATE_ENDED || server.sessions("alice").isEmpty()) {
      check(System.currentTimeMillis() - start < 30_000) { "still waiting" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      Thread.sleep(5)
    }
    assertEquals("101", player.currentMediaItem?.mediaId)
    // The server's 2.5 s becomes 2500 ms in the player.
    assertEquals(2500L, queuedAt)
    assertEquals("book-01", server.sessions("alice").single()["libraryItemId"])
  }
}
