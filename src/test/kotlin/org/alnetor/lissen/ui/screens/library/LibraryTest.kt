/*
 * Exercises AppActivity's library screen against AudiobookServerStub. It covers the recent shelf,
 * cover loading, paging as the list scrolls, ordering and library switching from the menu, the
 * saved library list once the server is gone, and search. Each test logs in through
 * LissenSharedPreferences before launching the activity. State is then read back from the
 * activity's LibraryViewModel, the requests the server recorded and the preferences.
 */
package org.alnetor.lissen.ui.screens.library

import android.content.Context
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.logIn
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.alnetor.lissen.viewmodel.LibraryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val server = AudiobookServerStub()
  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * Built from the application context, so it reads back whatever the app saved.
   */
  private val preferences = LissenSharedPreferences(context)

  private var scenario: ActivityScenario<AppActivity>? = null

  @After
  fun stop() {
    scenario?.close()
    server.stop()
  }

  private fun launch() {
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
  }

  /**
   * Returns the token logIn saved, so a test can check the Authorization header the app sends.
   */
  private fun launchLoggedIn(): String {
    val token = preferences.logIn(server.start(), server)
    launch()
    return token
  }

  private fun viewModel(): LibraryViewModel {
    lateinit var viewModel: LibraryViewModel
    scenario!!.onActivity { viewModel = ViewModelProvider(it)[LibraryViewModel::class.java] }
    return viewModel
  }

  private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

  private fun awaitText(text: String) = compose.waitUntil(10_000) { shown(text) }

  /**
   * Only item page fetches of lib-books, in the order the server recorded them.
   */
  private fun pageRequests() = server.requests().filter { it.startsWith("GET /api/libraries/lib-books/items") }

  @Test
  fun `the library shows the recent shelf, the covers and its pages one after another as the user scrolls`() {
    // Progress on these two books is what fills the recent shelf.
    server.setProgress("alice", "book-05", currentTime = 2.0)
    server.setProgress("alice", "book-01", currentTime = 3.0)
    val token = launchLoggedIn()

    awaitText("A Field Guide to Clouds")
    awaitText("The Lantern Keeper")
    val left = { title: String -> compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.left }
    // Compares left edges on screen; a smaller left edge means an earlier place in the horizontal
    // shelf.
    assertTrue(left("The Lantern Keeper") < left("Zero Gravity Garden"))

    // Covers are cached on disk by item id, so this file appearing means the cover request
    // finished.
    compose.waitUntil(10_000) { File(context.cacheDir, "covers/book-01").exists() }
    assertEquals(listOf("Bearer $token"), server.lastHeaders("/api/items/book-01/cover")["Authorization"])

    // Only the first page has been fetched before any scrolling.
    assertEquals(1, pageRequests().size)
    // Swipes once per check until a title from a later page shows up.
    compose.waitUntil(10_000) {
      compose.onAllNodes(hasScrollToIndexAction())[0].performTouchInput { swipeUp() }
      shown("Yesterday's Weather")
    }
    // Three more swipes must not fetch past page 2: 25 books at 10 per page need pages 0, 1 and 2.
    repeat(3) { compose.onAllNodes(hasScrollToIndexAction())[0].performTouchInput { swipeUp() } }
    assertEquals(
      listOf("limit=10&page=0", "limit=10&page=1", "limit=10&page=2"),
      pageRequests().map { it.substringAfter('?').substringBefore("&sort") },
    )
    assertEquals(25, viewModel().books.value.size)
  }

  @Test
  fun `the menu orders the library, the same order again turns it round, and the title switches the library`() {
    launchLoggedIn()
    awaitText("A Field Guide to Clouds")

    val firstBook = { viewModel().books.value.firstOrNull()?.title }
    compose.onNodeWithContentDescription("Menu").performClick()
    compose.onNodeWithText("Duration").performClick()
    // The first pick sorts by duration one way. Picking it again flips the direction, which desc=1
    // in the last request confirms.
    compose.waitUntil(10_000) { firstBook() == "Ember Street" }
    compose.onNodeWithContentDescription("Menu").performClick()
    compose.onNodeWithText("Duration").performClick()
    compose.waitUntil(10_000) { firstBook() == "The Copper Road" }

    assertTrue(pageRequests().last().endsWith("sort=media.duration&desc=1"))
    assertEquals("DURATION", preferences.getLibraryOrdering().option.name)

    // The library title opens the picker of libraries.
    compose.onNodeWithText("Audiobooks").performClick()
    compose.onNodeWithText("Podcasts").performClick()
    compose.waitUntil(10_000) { server.requests().contains("GET /api/libraries/lib-podcasts/personalized") }
    assertEquals("lib-podcasts", preferences.getPreferredLibrary()?.id)
  }

  @Test
  fun `the libraries of the server are kept for when it cannot be reached`() {
    launchLoggedIn()
    // Waits until both server libraries are loaded before the server is stopped.
    compose.waitUntil(10_000) { viewModel().libraries.value.size == 2 }
    scenario?.close()
    server.stop()

    // A new activity with the server stopped can only get the libraries from what was saved
    // earlier.
    launch()
    compose.waitUntil(10_000) { viewModel().libraries.value.isNotEmpty() }
    assertEquals(setOf("Audiobooks", "Podcasts"), viewModel().libraries.value.map { it.title }.toSet())
  }

  @Test
  fun `the search finds books by title, author and series, nothing for an unknown word, and the library once cleared`() {
    launchLoggedIn()
    awaitText("A Field Guide to Clouds")

    compose.onNodeWithContentDescription("Search").performClick()
    val field = compose.onNode(hasSetTextAction())
    // Each query matches a different field: title, then author, then series.
    field.performTextInput("walnut")
    awaitText("Under the Walnut Tree")
    field.performTextReplacement("quill")
    awaitText("The Glass Lighthouse")
    field.performTextReplacement("orbit")
    awaitText("Harvest of Stars")
    // Expected in the order the view model holds the results.
    assertEquals(
      listOf("Zero Gravity Garden", "Moonlit Freight", "Harvest of Stars"),
      viewModel().searchResults.value?.map { it.title },
    )

    field.performTextReplacement("zzz")
    awaitText("Nothing found")
    compose.onNodeWithContentDescription("Clear").performClick()
    awaitText("A Field Guide to Clouds")
  }
}
