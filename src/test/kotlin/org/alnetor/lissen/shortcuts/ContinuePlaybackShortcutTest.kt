/*
 * Plays a book through the UI, then checks the launcher shortcut published for it. That shortcut
 * must relaunch the app into the player on the same book with playback started. The real
 * PlaybackService is bound before the activity launches, so the activity's media controller has a
 * service to reach. The first scenario is closed before the shortcut intent launches a new one.
 */
package org.alnetor.lissen.shortcuts

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.pm.ShortcutManagerCompat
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The continue-playback launcher shortcut, with the real PlaybackService, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ContinuePlaybackShortcutTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val server = AudiobookServerStub()
  private var scenario: ActivityScenario<AppActivity>? = null
  /**
   * Built once per test instance; createBound in the test and destroy in stop bracket its life.
   */
  private val service = Robolectric.buildService(PlaybackService::class.java)

  @After
  fun stop() {
    scenario?.close()
    service.destroy()
    server.stop()
  }

  @Test
  fun `after a book played its shortcut opens the player on that book and plays it`() {
    service.createBound()
    LissenSharedPreferences(context).logIn(server.start(), server)
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    compose.onNodeWithContentDescription("Search").performClick()
    compose.onNode(hasSetTextAction()).performTextInput("The Lantern Keeper")
    // Matches the clickable result row and excludes the search field, which also contains the
    // typed title.
    val book = hasText("The Lantern Keeper") and hasClickAction() and !hasSetTextAction()
    compose.waitUntil(10_000) { compose.onAllNodes(book).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(book)[0].performClick()
    // A chapter title on screen is taken as the player having opened the book, after which exactly
    // one dynamic shortcut is expected.
    compose.waitUntil(10_000) { compose.onAllNodes(hasText("Chapter 1")).fetchSemanticsNodes().isNotEmpty() }
    // single fails if there is no shortcut or more than one.
    val shortcut = ShortcutManagerCompat.getDynamicShortcuts(context).single()
    assertEquals("The Lantern Keeper", shortcut.shortLabel)
    // Closed so that the shortcut's launch, not the player already open, is what brings the book
    // back.
    scenario!!.close()

    scenario = ActivityScenario.launch(shortcut.intent)
    val start = System.currentTimeMillis()
    val shown = { matcher: SemanticsMatcher -> compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    // Waits for both the title on screen and playWhenReady on the service's player. Each pass
    // idles compose and steps the main looper 20 ms, giving up after 30 s.
    while (!shown(hasText("The Lantern Keeper")) || !service.get().exoPlayer.playWhenReady) {
      check(System.currentTimeMillis() - start < 30_000) { "still waiting" }
      compose.waitForIdle()
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
  }
}
