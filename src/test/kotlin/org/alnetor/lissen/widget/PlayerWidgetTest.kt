/*
 * Tests PlayerWidgetProvider through Robolectric's AppWidgetManager shadow, whose widget views are
 * read and clicked directly by id. Before each test a real PlaybackService is bound and the
 * preferences are logged in to a server stub. Playback then starts in one of three ways: through
 * the app's search and book screen, from the widget's play button alone, or from a media-button
 * broadcast. The run helper advances the main looper until a condition holds, because widget
 * updates and player progress only happen as the looper runs.
 */
package org.alnetor.lissen.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.common.Player
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.R
import org.alnetor.lissen.createBound
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.logIn
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.service.PlaybackService
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home-screen player widget over the app's playback, with the real PlaybackService, against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerWidgetTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val server = AudiobookServerStub()
  private var scenario: ActivityScenario<AppActivity>? = null
  private val service = Robolectric.buildService(PlaybackService::class.java)
  /**
   * Shadow of the manager singleton; createWidget and getViewFor go through it.
   */
  private val widgets = shadowOf(AppWidgetManager.getInstance(context))

  @Before
  fun start() {
    service.createBound()
    LissenSharedPreferences(context).logIn(server.start(), server)
  }

  @After
  fun stop() {
    scenario?.close()
    service.destroy()
    server.stop()
  }

  /**
   * requireViewById throws if the id is absent from the widget's view.
   */
  private fun view(
    widget: Int,
    id: Int,
  ): View = widgets.getViewFor(widget).requireViewById(id)

  private fun text(
    widget: Int,
    id: Int,
  ) = (view(widget, id) as TextView).text.toString()

  /**
   * Play or pause state is read from the button's content description: "Play" while paused and
   * "Pause" while playing, as the asserts expect.
   */
  private fun playButton(widget: Int) = view(widget, R.id.player_widget_play_pause).contentDescription.toString()

  private fun press(
    widget: Int,
    id: Int,
  ) = view(widget, id).performClick()

  /**
   * Runs the app, its player included, until [condition] holds, advancing the clock by [stepMs]
   * each time; with 0 the player stands still (it renders whole files at once here).
   */
  private fun run(
    stepMs: Long = 20,
    condition: () -> Boolean,
  ) {
    // The 30-second limit is wall-clock time, separate from the looper's clock. A condition that
    // never holds fails with "still waiting", and the 5 ms sleep gives background threads real
    // time between steps.
    val start = System.currentTimeMillis()
    while (!condition()) {
      check(System.currentTimeMillis() - start < 30_000) { "still waiting" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
      Thread.sleep(5)
    }
  }

  @Test
  fun `the widget shows the book, its chapter and whether it plays, and its buttons play, pause and seek`() {
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    compose.onNodeWithContentDescription("Search").performClick()
    compose.onNode(hasSetTextAction()).performTextInput("The Lantern Keeper")
    // Excludes the search field, which also holds the typed title, so only clickable results
    // match.
    val book = hasText("The Lantern Keeper") and hasClickAction() and !hasSetTextAction()
    compose.waitUntil(10_000) { compose.onAllNodes(book).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(book)[0].performClick()
    compose.waitUntil(10_000) { compose.onAllNodes(hasText("Chapter 1")).fetchSemanticsNodes().isNotEmpty() }
    val player = service.get().exoPlayer
    // Waits until the player has loaded media, so the widget created next already has a book to
    // show.
    run { player.playbackState == Player.STATE_READY }

    val widget = widgets.createWidget(PlayerWidgetProvider::class.java, R.layout.player_widget)
    assertEquals("The Lantern Keeper", text(widget, R.id.player_widget_title))
    assertEquals("Chapter 1", text(widget, R.id.player_widget_chapter))
    assertEquals("Play", playButton(widget))

    press(widget, R.id.player_widget_play_pause)
    // With stepMs 0 the looper runs pending work without advancing the clock, so playback stays in
    // Chapter 1 while the widget catches up.
    run(stepMs = 0) { playButton(widget) == "Pause" }
    press(widget, R.id.player_widget_play_pause)
    // Both the player and the widget must reflect the pause before continuing.
    run { !player.playWhenReady && playButton(widget) == "Play" }
    press(widget, R.id.player_widget_forward)
    // The forward button's effect is checked through the chapter label reaching Chapter 3.
    run { text(widget, R.id.player_widget_chapter) == "Chapter 3" }
  }

  @Test
  fun `play with nothing queued since the start plays the book that played last`() {
    // Only a last-played book is saved and nothing is queued, so the new widget reads "Nothing is
    // playing".
    LissenSharedPreferences(context).savePlayingBook(
      DetailedItem("book-01", "The Lantern Keeper", null, null, emptyList(), emptyList(), emptyList(), null, "lib-books"),
    )
    val widget = widgets.createWidget(PlayerWidgetProvider::class.java, R.layout.player_widget)
    assertEquals("Nothing is playing", text(widget, R.id.player_widget_title))

    // Play with an empty queue loads the saved book, and its title then replaces the placeholder.
    press(widget, R.id.player_widget_play_pause)
    // The session opens on the server after playback starts.
    run { service.get().exoPlayer.playWhenReady && server.sessions("alice").isNotEmpty() }
    assertEquals("The Lantern Keeper", text(widget, R.id.player_widget_title))
    assertEquals("book-01", server.sessions("alice").single()["libraryItemId"])
  }

  @Test
  fun `the widget shows a book that a media button started, and its button pauses it`() {
    LissenSharedPreferences(context).savePlayingBook(
      DetailedItem("book-01", "The Lantern Keeper", null, null, emptyList(), emptyList(), emptyList(), null, "lib-books"),
    )
    val widget = widgets.createWidget(PlayerWidgetProvider::class.java, R.layout.player_widget)
    // The broadcast is delivered when the main looper idles. The service start it requests is
    // taken from the application shadow and passed to the bound controller as a start command.
    context.sendBroadcast(
      Intent(Intent.ACTION_MEDIA_BUTTON)
        .setPackage(context.packageName)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)),
    )
    shadowOf(Looper.getMainLooper()).idle()
    service.withIntent(shadowOf(context as Application).nextStartedService).startCommand(0, 1)

    run(stepMs = 0) { playButton(widget) == "Pause" }
    assertEquals("The Lantern Keeper", text(widget, R.id.player_widget_title))
    assertEquals("Chapter 1", text(widget, R.id.player_widget_chapter))
    press(widget, R.id.player_widget_play_pause)
    run { !service.get().exoPlayer.playWhenReady && playButton(widget) == "Play" }
    // The media button opened exactly one session, for the saved book.
    assertEquals("book-01", server.sessions("alice").single()["libraryItemId"])
  }
}
