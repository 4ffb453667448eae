/*
 * Covers downloading books and using them offline, across the UI, ContentCachingService, the Room
 * cache and the files under filesDir/media_cache. Before each test, PlaybackService is bound and
 * the user is logged in against AudiobookServerStub. A download is started either from the player
 * screen or with an intent from ContentCachingService.intent. runDownload then builds the caching
 * service from that intent and steps the looper until the service stops itself. Assertions read
 * the database through short-lived DAO connections, the files on disk, and AppActivity's screens
 * and view models.
 */
package org.alnetor.lissen.ui.screens.downloads

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.alnetor.lissen.content.cache.persistent.ContentCachingService
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao
import org.alnetor.lissen.createBound
import org.alnetor.lissen.domain.AllItemsDownloadOption
import org.alnetor.lissen.logIn
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.service.PlaybackService
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.alnetor.lissen.viewmodel.LibraryViewModel
import org.alnetor.lissen.viewmodel.PlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * Downloads started from the player run in ContentCachingService (started here as the system would
 * start it), the downloads screen lists and removes them, and a downloaded book plays offline.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val server = AudiobookServerStub()
  private var scenario: ActivityScenario<AppActivity>? = null
  private val playbackService = Robolectric.buildService(PlaybackService::class.java)
  /**
   * Every caching service built by runDownload is kept here so stop can destroy them all.
   */
  private val cachingServices = mutableListOf<ServiceController<ContentCachingService>>()
  /**
   * Downloads are read from here as book id / file id, and book id / cover for the cover.
   */
  private val books = File(context.filesDir, "media_cache")

  @Before
  fun start() {
    playbackService.createBound()
    LissenSharedPreferences(context).logIn(server.start(), server)
  }

  @After
  fun stop() {
    scenario?.close()
    cachingServices.forEach { it.destroy() }
    playbackService.destroy()
    server.stop()
  }

  private fun launch() {
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
  }

  private fun awaitText(text: String) =
    compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

  /**
   * Opens the player of the book [title] of the library, found by [search] when given.
   */
  private fun openPlayer(
    title: String,
    search: String? = null,
  ) {
    launch()
    search?.let {
      compose.onNodeWithContentDescription("Search").performClick()
      compose.onNode(hasSetTextAction()).performTextInput(it)
    }
    awaitText(title)
    compose.onNodeWithText(title).performClick()
    // The Play button appearing marks the player screen as loaded.
    compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Play").fetchSemanticsNodes().isNotEmpty() }
  }

  /**
   * Runs the download service for [intent], or else for the one the app started, as the system
   * would, until its download ended; returns its foreground notification.
   */
  private fun runDownload(intent: Intent? = null): Notification {
    // Without an intent, started services are drained in order until one targets
    // ContentCachingService. generateSequence ends at the first null, so first throws if none was
    // started.
    val started =
      intent ?: generateSequence { shadowOf(context as Application).nextStartedService }
        .first { it.component?.className == ContentCachingService::class.java.name }
    val controller = Robolectric.buildService(ContentCachingService::class.java, started).create().startCommand(0, 1)
    cachingServices += controller
    // Read right after startCommand, so it is the notification posted as the service started; the
    // test expects its title to be Downloading.
    val notification = shadowOf(controller.get()).lastForegroundNotification
    // Steps the main looper, through the run helper, until the service has called stopSelf, which
    // marks the end of the download.
    run { shadowOf(controller.get()).isStoppedBySelf }
    return notification
  }

  /**
   * Runs the app's main thread until [condition] holds.
   */
  private fun run(condition: () -> Boolean) {
    val start = System.currentTimeMillis()
    while (!condition()) {
      check(System.currentTimeMillis() - start < 10_000) { "still waiting" }
      // Compose is idled only when an activity is open, because runDownload can run before any
      // launch.
      if (scenario != null) compose.waitForIdle()
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      Thread.sleep(5)
    }
  }

  private fun libraryViewModel(): LibraryViewModel {
    lateinit var viewModel: LibraryViewModel
    // Scoped to the running activity, so this is the instance its screens read from.
    scenario!!.onActivity { viewModel = ViewModelProvider(it)[LibraryViewModel::class.java] }
    return viewModel
  }

  /**
   * Reads the program's database through its DAO of cached books.
   */
  private fun <T> stored(read: suspend CachedBookDao.() -> T): T {
    val storage = LocalCacheModule.provideAppDatabase(context)
    // Opens a new database handle for this one read and closes it afterwards.
    return runBlocking { storage.cachedBookDao().read() }.also { storage.close() }
  }

  /**
   * How many rows of [bookId] the database holds: book, files, chapters, cached chapters.
   */
  private fun rows(bookId: String): List<Int> =
    stored {
      val chapters = fetchBookChapters(bookId)
      // listOfNotNull turns the nullable book into a count of 0 or 1; for example listOf(1, 1, 3,
      // 3) is one book row, one file, three chapters, all three cached.
      listOf(listOfNotNull(fetchBook(bookId)).size, fetchBookFiles(bookId).size, chapters.size, chapters.count { it.isCached })
    }

  @Test
  fun `a book downloaded from the player is listed with its cover, alone in the library in offline use, and removed with its rows and files`() {
    openPlayer("The Lantern Keeper", search = "lantern")
    compose.onNodeWithContentDescription("Download").performClick()
    compose.onNodeWithText("Whole book").performClick()
    // Choosing the option makes the app start the service itself, so runDownload takes its intent
    // from the started-service queue.
    val notification = runDownload()

    assertEquals("Downloading", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    awaitText("Downloaded")
    // The downloaded bytes must equal the files the server serves from stubs/server/data.
    assertTrue(File(books, "book-01/101").readBytes().contentEquals(File("stubs/server/data/audio/tone-a.wav").readBytes()))
    assertTrue(File(books, "book-01/cover").readBytes().contentEquals(File("stubs/server/data/covers/cover-red.png").readBytes()))
    assertEquals(listOf(1, 1, 3, 3), rows("book-01"))

    // Leaves the player and then the search to reach the library and its menu.
    scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    compose.onNodeWithContentDescription("Back").performClick()
    compose.onNodeWithContentDescription("Menu").performClick()
    compose.onNodeWithText("Downloads").performClick()
    awaitText("The Lantern Keeper")
    compose.onNodeWithText("Downloaded").assertExists()

    // Counts library page fetches, so the offline switch can be shown to list books without paging
    // the server again.
    val pageRequests = { server.requests().count { it.startsWith("GET /api/libraries/lib-books/items") } }
    val pages = pageRequests()
    compose.onNodeWithText("Offline use: downloaded books only").performClick()
    scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    compose.waitUntil(10_000) { libraryViewModel().books.value.map { it.title } == listOf("The Lantern Keeper") }
    // No new page request: the one-book list came from the local cache.
    assertEquals(pages, pageRequests())
    compose.onNodeWithContentDescription("Menu").performClick()
    compose.onNodeWithText("Downloads").performClick()

    compose.onNodeWithContentDescription("Remove download").performClick()
    awaitText("No downloaded books")
    // All four counts drop to zero once the download is removed.
    assertEquals(listOf(0, 0, 0, 0), rows("book-01"))
    assertFalse(File(books, "book-01").exists())
  }

  @Test
  fun `a number of chapters downloads the files that play them, and the chapters those files play count as cached`() {
    openPlayer("The Drowned Bell", search = "drowned")
    compose.onNodeWithContentDescription("Download").performClick()
    // Downloads only the next chapter from the start of book-03.
    compose.onNodeWithText("Next chapter").performClick()
    runDownload()

    // Only file 301 is written to disk, yet both file rows are stored; the two cached chapters are
    // the ones 301 plays.
    assertTrue(File(books, "book-03/301").exists())
    assertFalse(File(books, "book-03/302").exists())
    val (_, files, _, cachedChapters) = rows("book-03")
    assertEquals(listOf(2, 2), listOf(files, cachedChapters))
  }

  @Test
  fun `with the server unreachable the library shows the downloaded book, which plays from its files and reopens there online`() {
    // Downloads book-01 whole from position 0.0 without the UI, before any activity exists.
    runDownload(ContentCachingService.intent(context, "book-01", AllItemsDownloadOption, 0.0))
    // Stopped so every later request fails and the app has to rely on its cache.
    server.stop()

    openPlayer("The Lantern Keeper")
    lateinit var player: PlayerViewModel
    scenario!!.onActivity { player = ViewModelProvider(it)[PlayerViewModel::class.java] }
    assertEquals(listOf("The Lantern Keeper"), libraryViewModel().books.value.map { it.title })

    awaitText("0:00:00 / 0:00:06")
    compose.onNodeWithContentDescription("Play").performClick()
    // Waits until the player reached 6 s and the locally stored progress reads 6.0 and finished,
    // so the offline listen was saved.
    run { player.totalPosition.value == 6.0 && stored { fetchMediaProgress("book-01") }?.let { it.currentTime == 6.0 && it.isFinished } == true }
    assertFalse(player.playbackFailed.value)

    // Restarted on the port of the saved host so the app can reach it again.
    server.start(URI(LissenSharedPreferences(context).getHost()!!).port)
    // Switching to book-02 and back reloads book-01 with the server online; the 6.0 position must
    // survive that reload.
    player.preparePlayback("book-02")
    run { player.book.value?.id == "book-02" }
    player.preparePlayback("book-01")
    run { player.book.value?.id == "book-01" }
    assertEquals(6.0, player.totalPosition.value, 0.01)
  }
}
