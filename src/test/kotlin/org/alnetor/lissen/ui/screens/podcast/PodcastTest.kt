/*
 * Drives the app's podcast screens end to end under Robolectric, with an in-process server stub
 * answering the app's HTTP calls and a real PlaybackService bound before each test. Each test logs
 * the shared preferences in against the stub and launches the app through its launcher intent. It
 * then clicks Compose nodes by text or content description. Results are checked on screen, in what
 * the stub recorded, and in the LibraryViewModel and PlayerViewModel taken from the running
 * activity. Teardown closes the activity, destroys the service and stops the stub, in that order.
 */
package org.alnetor.lissen.ui.screens.podcast

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.alnetor.lissen.createBound
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.LibraryType
import org.alnetor.lissen.logIn
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.service.PlaybackService
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.alnetor.lissen.viewmodel.LibraryViewModel
import org.alnetor.lissen.viewmodel.PlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PodcastTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  @get:Rule
  val folder = TemporaryFolder()

  /**
   * A var because the paging test replaces it with a stub built over its own data folder; stop()
   * then stops whichever stub is current.
   */
  private var server = AudiobookServerStub()
  private val context: Context = ApplicationProvider.getApplicationContext()
  private val preferences = LissenSharedPreferences(context)

  /**
   * Null until a test launches the app; stop() uses a safe call, so a test that fails before
   * launching still tears down.
   */
  private var scenario: ActivityScenario<AppActivity>? = null

  /**
   * The same controller is bound before each test and destroyed after it.
   */
  private val service = Robolectric.buildService(PlaybackService::class.java)

  @Before
  fun startPlaybackService() {
    service.createBound()
  }

  @After
  fun stop() {
    scenario?.close()
    service.destroy()
    server.stop()
  }

  /**
   * Fetches the view model through the activity's ViewModelProvider on every call, so it is the
   * instance the screens use. onActivity runs the block before returning, which is why the
   * lateinit is set by the return. It throws if no scenario was launched.
   */
  private fun viewModel(): LibraryViewModel {
    lateinit var viewModel: LibraryViewModel
    scenario!!.onActivity { viewModel = ViewModelProvider(it)[LibraryViewModel::class.java] }
    return viewModel
  }

  /**
   * Polls for up to 10 seconds until at least one semantics node carries the exact text; unlike
   * onNodeWithText it does not fail when several nodes match.
   */
  private fun awaitText(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

  /**
   * Null while no show is open, so waits that compare its first or last title stay false instead
   * of throwing.
   */
  private fun episodes() = viewModel().podcast.value?.episodes?.map { it.title }

  @Test
  fun `a podcast library lists its shows, a show opens with its episodes in the chosen order, and the search finds shows`() {
    preferences.logIn(server.start(), server)
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    awaitText("A Field Guide to Clouds")
    // A book title on screen does not mean both libraries have loaded, and the library switch
    // below needs both.
    compose.waitUntil(10_000) { viewModel().libraries.value.size == 2 }

    // The first click opens the library choice from the current library's name, and the second
    // picks the podcast library.
    compose.onNodeWithText("Audiobooks").performClick()
    compose.onNodeWithText("Podcasts").performClick()
    awaitText("Trail Notes")
    // Shows arrive sorted by title ascending, which matches the request checked next: the first
    // page of 10, sorted by media.metadata.title with desc=0.
    assertEquals(listOf("Kitchen Physics", "The Archive Hour", "Trail Notes"), viewModel().books.value.map { it.title })
    assertEquals(
      "GET /api/libraries/lib-podcasts/items?limit=10&page=0&sort=media.metadata.title&desc=0",
      server.requests().last { it.startsWith("GET /api/libraries/lib-podcasts/items") },
    )

    compose.onNodeWithText("Trail Notes").performClick()
    awaitText("Maps Without Roads")
    // The episode order the show opens with before any ordering is chosen.
    assertEquals(listOf("Coming Down", "The Night Hike", "Maps Without Roads", "Fog on the Ridge"), episodes())

    compose.onNodeWithContentDescription("Order of episodes").performClick()
    compose.onNodeWithText("Title").performClick()
    // Sorted by title, the order is Coming Down, Fog on the Ridge, Maps Without Roads, The Night
    // Hike. Waiting on both ends avoids asserting on a list that is only partly re-sorted.
    compose.waitUntil(10_000) { episodes()?.first() == "Coming Down" && episodes()?.last() == "The Night Hike" }
    // The choice is persisted in preferences, not only applied to the open show.
    assertEquals(EpisodeOrderingOption.TITLE, preferences.getEpisodeOrdering())

    compose.onNodeWithContentDescription("Back").performClick()
    compose.onNodeWithContentDescription("Search").performClick()
    // The search field is found as the node that accepts text input.
    compose.onNode(hasSetTextAction()).performTextInput("archive")
    compose.waitUntil(10_000) { viewModel().searchResults.value?.map { it.title } == listOf("The Archive Hour") }
  }

  @Test
  fun `an episode of a show plays as the chapter of its show, and each episode played keeps its own progress`() {
    // Logging in with the podcast library already chosen opens straight onto the shows.
    preferences.logIn(server.start(), server, Library("lib-podcasts", "Podcasts", LibraryType.PODCAST))
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    awaitText("Trail Notes")

    compose.onNodeWithText("Trail Notes").performClick()
    awaitText("The Night Hike")
    compose.onNodeWithText("The Night Hike").performClick()
    // Each poll idles the paused main looper by 20 ms so player and network callbacks get to run;
    // the session only appears on the server as that happens.
    compose.waitUntil(10_000) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      server.sessions("alice").isNotEmpty()
    }

    lateinit var player: PlayerViewModel
    scenario!!.onActivity { player = ViewModelProvider(it)[PlayerViewModel::class.java] }
    // The show is loaded as the playing book with episodes as its chapters, and the current
    // chapter is the clicked episode.
    assertEquals("The Night Hike", player.book.value!!.chapters[player.currentChapterIndex.value].title)
    // Sessions are recorded per episode, so the clicked episode has exactly one.
    assertEquals("ep-2-3", server.sessions("alice").single()["episodeId"])

    compose.onNodeWithContentDescription("Play").performClick()
    // Allows 30 seconds, because playback has to run on from the first episode through two more,
    // each of which must report progress.
    compose.waitUntil(30_000) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      listOf("ep-2-3", "ep-2-2", "ep-2-1").all { server.progress("alice", "pod-2", it) != null }
    }
    // Every episode reached opened its own session.
    assertEquals(setOf("ep-2-3", "ep-2-2", "ep-2-1"), server.sessions("alice").map { it["episodeId"] }.toSet())
    // Progress is stored per episode of pod-2, each with its own currentTime, compared within 0.05
    // seconds.
    assertEquals(4.0, server.progress("alice", "pod-2", "ep-2-3")!!["currentTime"] as Double, 0.05)
    assertEquals(6.0, server.progress("alice", "pod-2", "ep-2-2")!!["currentTime"] as Double, 0.05)
  }

  @Test
  fun `after a show that failed to open, the library of shows pages on`() {
    // Copies the stub's data into a temporary folder and rewrites podcasts.json with 12 empty
    // shows, titled Show A to Show L ('A' + 0 to 'A' + 11). With pages of 10, reaching all 12
    // needs a second page.
    val data = folder.newFolder()
    File("stubs/server/data").copyRecursively(data)
    File(data, "podcasts.json").writeText(
      (0 until 12).joinToString(",", "[", "]") { """{"id": "pod-$it", "libraryId": "lib-podcasts", "title": "Show ${'A' + it}", "author": "A", "addedAt": 0, "episodes": []}""" },
    )
    server = AudiobookServerStub(data)
    val host = server.start()
    preferences.logIn(host, server, Library("lib-podcasts", "Podcasts", LibraryType.PODCAST))
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    awaitText("Show A")

    // With the server down, opening Show A fails and shows the unreachable message.
    server.stop()
    compose.onNodeWithText("Show A").performClick()
    awaitText("The server cannot be reached")
    // Restarts on the same port, parsed from the text after the host's last ':', so the stored
    // host is valid again.
    server.start(host.substringAfterLast(':').toInt())
    compose.onNodeWithContentDescription("Back").performClick()
    compose.waitUntil(10_000) {
      // Each poll swipes up the first scrollable list so that the library asks for its next page.
      // The wait ends only when all 12 shows are loaded, which shows the failed open did not stop
      // paging.
      compose.onAllNodes(hasScrollToIndexAction())[0].performTouchInput { swipeUp() }
      viewModel().books.value.size == 12
    }
  }
}
