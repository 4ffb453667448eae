/*
 * Runs the real PlaybackService, a logged-in app and the stub server, with the device network
 * reported through Robolectric's ConnectivityManager. The test starts a book on a cellular network
 * and asserts that no download service was started. It then reports Wi-Fi to every registered
 * network callback, waits for one ContentCachingService intent, and runs that service by hand
 * until it stops itself. Last it checks that the chapter file is on disk. Robolectric starts no
 * service by itself, so the test creates both services and pumps the main looper while it waits.
 */
package org.alnetor.lissen.content.cache.persistent

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.common.Player
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.createBound
import org.alnetor.lissen.logIn
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.service.PlaybackService
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * Auto download while a book plays, gated by the network type, with the real PlaybackService and
 * the network of the device as Robolectric's connectivity manager reports it.
 */
@RunWith(RobolectricTestRunner::class)
class ContentAutoCachingServiceTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val server = AudiobookServerStub()
  private var scenario: ActivityScenario<AppActivity>? = null
  private val playbackService = Robolectric.buildService(PlaybackService::class.java)
  private var cachingService: ServiceController<ContentCachingService>? = null
  private val connectivity: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

  @After
  fun stop() {
    scenario?.close()
    cachingService?.destroy()
    // The test pauses the player's thread, so it is unpaused before the playback service is
    // destroyed.
    shadowOf(playbackService.get().exoPlayer.playbackLooper).unPause()
    playbackService.destroy()
    server.stop()
  }

  /**
   * Capabilities that carry only the given transport type.
   */
  private fun network(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

  /**
   * Each nextStartedService call consumes one recorded intent and returns null when none are left,
   * which ends the sequence, so an intent is seen only once.
   */
  private fun startedDownloads(): List<Intent> =
    generateSequence { shadowOf(context as Application).nextStartedService }
      .filter { it.component?.className == ContentCachingService::class.java.name }
      .toList()

  /** Runs the main thread until [condition] holds. */
  private fun run(condition: () -> Boolean) {
    // The loop idles the main looper and sleeps 5 ms for other threads, and fails with "still
    // waiting" after 30 s.
    val start = System.currentTimeMillis()
    while (!condition()) {
      check(System.currentTimeMillis() - start < 30_000) { "still waiting" }
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
  }

  @Test
  fun `auto download does nothing on cellular when only Wi-Fi is allowed, and downloads the next chapter once on Wi-Fi`() {
    // The service is bound before the app launches, so the app's media controllers can reach it.
    playbackService.createBound()
    LissenSharedPreferences(context).apply {
      logIn(server.start(), server)
      saveAutoDownloadEnabled(true)
      // Auto download is on and limited to one chapter ahead.
      saveDownloadChaptersCount(1)
    }
    val activeNetwork = connectivity.activeNetwork!!
    // The same network object is kept and only its capabilities change, here to cellular.
    shadowOf(connectivity).setNetworkCapabilities(activeNetwork, network(NetworkCapabilities.TRANSPORT_CELLULAR))

    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    compose.onNodeWithContentDescription("Search").performClick()
    compose.onNode(hasSetTextAction()).performTextInput("lantern")
    // The editable search field is excluded, so only a clickable result with this title matches.
    val book = hasText("The Lantern Keeper") and hasClickAction() and !hasSetTextAction()
    compose.waitUntil(30_000) { compose.onAllNodes(book).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(book)[0].performClick()
    // The position and duration text of 0:00:00 / 0:00:06 shows that the book has opened at its
    // start.
    compose.waitUntil(30_000) { compose.onAllNodesWithText("0:00:00 / 0:00:06").fetchSemanticsNodes().isNotEmpty() }
    val exo = playbackService.get().exoPlayer
    // Robolectric's clock moves only when a frame is drawn, and the player's thread waits on it to
    // get the book ready; it is moved here, the book paused.
    run {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      exo.playbackState == Player.STATE_READY
    }
    // The player's own thread is held still, so the book, once playing, stays playing instead of
    // running to its end (6 s) before the test looks.
    shadowOf(exo.playbackLooper).pause()
    compose.onNodeWithContentDescription("Play").performClick()
    // The test waits until the player both wants to play and is ready.
    run { exo.playWhenReady && exo.playbackState == Player.STATE_READY }
    shadowOf(Looper.getMainLooper()).idle()
    // On cellular no download service may have been started.
    assertEquals(emptyList<Intent>(), startedDownloads())

    // Every registered callback gets Wi-Fi capabilities for the same network, as the system would
    // report a change.
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(activeNetwork, network(NetworkCapabilities.TRANSPORT_WIFI)) }
    lateinit var download: List<Intent>
    run { startedDownloads().also { download = it }.isNotEmpty() }
    // single() asserts that exactly one download was started; the test then starts that service
    // with flags 0 and start id 1.
    val service = Robolectric.buildService(ContentCachingService::class.java, download.single()).create().startCommand(0, 1)
    cachingService = service
    // The service stops itself once the download is finished, and only then is the file checked.
    run { shadowOf(service.get()).isStoppedBySelf }
    assertTrue(File(context.filesDir, "media_cache/book-01/101").exists())
  }
}
