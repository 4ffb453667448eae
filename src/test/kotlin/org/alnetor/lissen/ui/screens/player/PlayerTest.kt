/*
 * Tests the player screen end to end. Each test logs in with a custom request header, opens a book
 * through the library search, then drives AppActivity's PlayerViewModel and the real bound
 * PlaybackService, whose exoPlayer is read directly. Time moves only when run or idleFor steps the
 * Robolectric main looper, so every wait is a loop on a condition. Checks read the view models,
 * the player, Robolectric's notification shadow, the Room cache and what AudiobookServerStub
 * recorded: requests, sessions, progress and bookmarks.
 */
package org.alnetor.lissen.ui.screens.player

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule
import org.alnetor.lissen.createBound
import org.alnetor.lissen.domain.BookmarkSyncState
import org.alnetor.lissen.domain.connection.ServerRequestHeader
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
import java.io.File
import java.time.Duration

/**
 * The player screen over the activity's PlayerViewModel, with the real PlaybackService that its
 * media controller binds, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * A var because one test replaces it with a server built on a copied data directory before
   * opening the player.
   */
  private var server = AudiobookServerStub()
  private var scenario: ActivityScenario<AppActivity>? = null

  /**
   * Bound before each test so the activity's media controller finds a running service, and
   * destroyed after it.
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
   * Logs in, does [onLibrary] on the library screen, finds the book by its title with the library's
   * search and opens it.
   */
  private fun openPlayer(
    title: String,
    onLibrary: () -> Unit = {},
  ): PlayerViewModel {
    // X-Proxy-Key k-1 is saved so a test can check that it arrives with the file requests.
    LissenSharedPreferences(context).apply {
      logIn(server.start(), server)
      saveCustomHeaders(listOf(ServerRequestHeader("X-Proxy-Key", "k-1")))
    }
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    onLibrary()
    compose.onNodeWithContentDescription("Search").performClick()
    compose.onNode(hasSetTextAction()).performTextInput(title)
    // Excludes the search field, which also holds the typed title, leaving the clickable result.
    val book = hasText(title) and hasClickAction() and !hasSetTextAction()
    compose.waitUntil(10_000) { compose.onAllNodes(book).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(book)[0].performClick()

    lateinit var viewModel: PlayerViewModel
    scenario!!.onActivity { viewModel = ViewModelProvider(it)[PlayerViewModel::class.java] }
    // Returns only once the view model has loaded a book.
    run { viewModel.book.value != null }
    return viewModel
  }

  private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

  private fun awaitText(text: String) = compose.waitUntil(10_000) { shown(text) }

  /**
   * Runs the app until [condition] holds, advancing the clock by [stepMs] each time; with 0 the
   * player stands still (it renders whole files at once here).
   */
  private fun run(
    stepMs: Long = 20,
    condition: () -> Boolean,
  ) {
    val start = System.currentTimeMillis()
    while (!condition()) {
      check(System.currentTimeMillis() - start < 10_000) { "still waiting" }
      // With stepMs 0, compose is not idled and the clock stays put, but idleFor still runs tasks
      // already due, and the 5 ms sleep lets other threads finish.
      if (stepMs > 0) compose.waitForIdle()
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
      Thread.sleep(5)
    }
  }

  @Test
  fun `a book opens with its details from the server and streams its file with the request headers`() {
    val viewModel = openPlayer("The Lantern Keeper")
    listOf("The Lantern Keeper", "Mara Quill", "Narrated by Tom Reed", "Harbor Lights #1", "0:00:00 / 0:00:06")
      .forEach { awaitText(it) }

    // Scrolls the chapter list until Chapter 2 is laid out so it can be clicked.
    compose.onNode(hasScrollAction()).performScrollToNode(hasText("Chapter 2"))
    compose.onNodeWithText("Chapter 2").performClick()
    // Chapter 2 starts at 2 s, so going back 10 s lands at 0 rather than below it.
    awaitText("0:00:02 / 0:00:06")
    compose.onNodeWithContentDescription("Back 10 seconds").performClick()
    awaitText("0:00:00 / 0:00:06")

    compose.onNodeWithContentDescription("Play").performClick()
    run { viewModel.totalPosition.value == 6.0 }

    // Index 2 is the last of the book's three chapters, where playback ended at 6 s.
    assertEquals(2, viewModel.currentChapterIndex.value)
    // single requires exactly one playback session opened on the server.
    assertEquals("book-01", server.sessions("alice").single()["libraryItemId"])
    val headers = server.lastHeaders("/api/items/book-01/file/101")
    assertEquals(listOf("Bearer ${LissenSharedPreferences(context).getToken()}"), headers["Authorization"])
    assertEquals(listOf("k-1"), headers["X-Proxy-Key"])
  }

  @Test
  fun `a seek time chosen in the settings is the step of forward`() {
    openPlayer("The Drowned Bell") {
      compose.onNodeWithContentDescription("Menu").performClick()
      compose.onNodeWithText("Preferences").performClick()
      // Set on the preferences screen reached from the library menu, before the book is searched
      // for.
      compose.onNodeWithText("Forward 5 seconds").performScrollTo().performClick()
      compose.onNodeWithContentDescription("Back").performScrollTo().performClick()
    }
    awaitText("0:00:00 / 0:00:10")

    compose.onNodeWithContentDescription("Forward 5 seconds").performClick()
    // 5 000 ms: one press moves forward by the chosen 5 s.
    run { service.get().exoPlayer.currentPosition == 5_000L }
    awaitText("0:00:05 / 0:00:10")
  }

  @Test
  fun `previous goes to the start of the first chapter and next stays in the last chapter`() {
    // 1.5 s is shown as 0:00:01 in the whole-second label.
    server.setProgress("alice", "book-03", currentTime = 1.5)
    val viewModel = openPlayer("The Drowned Bell")
    awaitText("0:00:01 / 0:00:10")

    // From 1.5 s, previous is expected to reach both position 0 and chapter 0.
    compose.onNodeWithContentDescription("Previous chapter").performClick()
    run { viewModel.totalPosition.value == 0.0 && viewModel.currentChapterIndex.value == 0 }

    // Three presses from the first chapter are expected to end on index 2, starting at 6 s,
    // without leaving the book.
    repeat(3) { compose.onNodeWithContentDescription("Next chapter").performClick() }
    awaitText("0:00:06 / 0:00:10")
    assertEquals(2, viewModel.currentChapterIndex.value)

    compose.onNodeWithContentDescription("Play").performClick()
    // Playing on from there reaches the end at 10 s.
    run { viewModel.totalPosition.value == 10.0 }
  }

  @Test
  fun `after a book has ended, the next book opened and a chapter sought back wait for Play`() {
    val viewModel = openPlayer("The Lantern Keeper")
    compose.onNodeWithContentDescription("Play").performClick()
    run { viewModel.totalPosition.value == 6.0 }

    scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    // Back from the player, the search field still holds the query whose results are listed.
    compose.onNode(hasSetTextAction()).assert(hasText("The Lantern Keeper"))
    compose.onNode(hasSetTextAction()).performTextReplacement("Salt and Signal")
    val next = hasText("Salt and Signal") and hasClickAction() and !hasSetTextAction()
    compose.waitUntil(10_000) { compose.onAllNodes(next).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(next)[0].performClick()
    // Read directly because playWhenReady is not shown on screen.
    val player = service.get().exoPlayer
    run { viewModel.book.value?.id == "book-02" && player.playbackState == Player.STATE_READY }
    var steps = 0
    // Counts 50 passes of 20 ms, about one simulated second, so an unwanted start would have had
    // time to show in playWhenReady.
    run { steps++ == 50 }
    assertEquals(false, player.playWhenReady)
    assertEquals(0.0, viewModel.totalPosition.value, 0.0)

    compose.onNodeWithContentDescription("Play").performClick()
    run { player.playbackState == Player.STATE_ENDED }
    compose.onNodeWithContentDescription("Previous chapter").performClick()
    run { player.playbackState == Player.STATE_READY }
    steps = 0
    run { steps++ == 50 }
    // Seeking back after the end must also leave playback paused.
    assertEquals(false, player.playWhenReady)
    assertEquals(0, viewModel.currentChapterIndex.value)
  }

  @Test
  fun `the recent shelf shows the book just listened to on return to the library`() {
    openPlayer("Night Trains of Europe")
    // The end-of-chapter timer makes playback stop on its own, as in the sleep timer test.
    chooseTimer("End of chapter")
    awaitText("Sleep timer: end of chapter")
    compose.onNodeWithContentDescription("Play").performClick()
    // Progress reaching the server is the sign that this listen was recorded.
    run { server.progress("alice", "book-15") != null }

    scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    lateinit var library: LibraryViewModel
    scenario!!.onActivity { library = ViewModelProvider(it)[LibraryViewModel::class.java] }
    // The recent shelf is read from the view model rather than from the screen.
    run { library.recentBooks.value.any { it.id == "book-15" } }
  }

  @Test
  fun `while playing the notification shows the book with its cover and the chosen speed applies`() {
    val viewModel = openPlayer("The Lantern Keeper")

    // Swiping the slider left is expected to raise the speed above 1.
    compose.onNodeWithTag("playbackSpeedSlider").performTouchInput { swipeLeft() }
    run { viewModel.playbackSpeed.value > 1f }
    // The speed shown is also the one saved in preferences.
    assertEquals(LissenSharedPreferences(context).getPlaybackSpeed(), viewModel.playbackSpeed.value)

    compose.onNodeWithContentDescription("Play").performClick()
    val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
    // With stepMs 0 the clock stands still. The loop ends once exactly one notification has a
    // large icon and a Pause action.
    run(stepMs = 0) {
      notifications.allNotifications.singleOrNull()?.let { it.getLargeIcon() != null && it.actions.any { action -> action.title == "Pause" } } == true
    }
    val notification = notifications.allNotifications.single()
    assertEquals("The Lantern Keeper", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals("Mara Quill", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
  }

  @Test
  fun `a stream that fails shows an error on the player screen`() {
    // createTempFile and then delete reserve a unique path, which copyRecursively then creates as
    // a directory.
    val data = File.createTempFile("stub-data", "").apply { delete() }
    File("stubs/server/data").copyRecursively(data)
    // Removing the book's audio file leaves the server unable to serve it, so the stream fails.
    File(data, "audio/tone-a.wav").delete()
    server = AudiobookServerStub(data)

    val viewModel = openPlayer("The Lantern Keeper")
    compose.onNodeWithContentDescription("Play").performClick()
    run { viewModel.playbackFailed.value }
    awaitText("The audio cannot be played")
    // Removes the copied data; assertTrue fails the test if the deletion fails.
    assertTrue(data.deleteRecursively())
  }

  private fun chooseTimer(option: String) {
    // Scrolled into view first, since the button can sit below the visible area.
    compose.onNodeWithContentDescription("Sleep timer").performScrollTo().performClick()
    compose.onNodeWithText(option).performClick()
  }

  @Test
  fun `the sleep timer pauses at the end of the chapter, the progress reaches the server and the book resumes from it`() {
    val viewModel = openPlayer("Night Trains of Europe")
    chooseTimer("End of chapter")
    awaitText("Sleep timer: end of chapter")
    compose.onNodeWithContentDescription("Play").performClick()
    // Done once playback started, stopped on its own and the timer cleared itself; the pause must
    // fall at 4.0 s within 0.05.
    run { viewModel.totalPosition.value > 0 && !viewModel.isPlaying.value && viewModel.sleepTimer.value == null }
    assertEquals(4.0, viewModel.totalPosition.value, 0.05)

    run { server.progress("alice", "book-15") != null }
    // The server received the same 4.0 s position.
    assertEquals(4.0, server.progress("alice", "book-15")!!["currentTime"] as Double, 0.05)

    // Switching to another book and back reloads book-15, and the 4.0 s position must come back.
    viewModel.preparePlayback("book-04")
    run { viewModel.book.value?.id == "book-04" }
    viewModel.preparePlayback("book-15")
    run { viewModel.book.value?.id == "book-15" }
    assertEquals(4.0, viewModel.totalPosition.value, 0.05)

    scenario?.close()
    // In the new activity, the loop swipes a short way between checks until the book's 40% label
    // appears.
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    compose.waitUntil(10_000) {
      shown("40%") || false.also { compose.onAllNodes(hasScrollToIndexAction())[0].performTouchInput { swipeUp(bottom * 0.6f, bottom * 0.4f) } }
    }
  }

  @Test
  fun `a sleep timer of some minutes counts down and can be cancelled`() {
    openPlayer("The Lantern Keeper")
    chooseTimer("5 minutes")
    awaitText("Sleep timer: 0:05:00")
    // Advances the clock 2 s, so the countdown should read 0:04:58.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    awaitText("Sleep timer: 0:04:58")

    chooseTimer("Cancel timer")
    // After cancelling, a further 2 s must not produce 0:04:56.
    compose.waitUntil(10_000) { !shown("Sleep timer: 0:04:58") }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    assertFalse(shown("Sleep timer: 0:04:56"))
  }

  @Test
  fun `the book's bookmarks come from the server, one is added at the position with a title, jumped to and deleted`() {
    server.addBookmark("alice", "book-01", 4.0, "Lighthouse")
    val viewModel = openPlayer("The Lantern Keeper")
    awaitText("Lighthouse")

    // Chapter 1 starts at 2 s, so the bookmark added next is placed at 2.0.
    viewModel.setChapter(1)
    compose.onNodeWithContentDescription("Add bookmark").performScrollTo().performClick()
    compose.onNode(hasSetTextAction()).performTextReplacement("Storm")
    compose.onNodeWithText("Add").performClick()
    awaitText("Storm")
    // Sorted by time so the order the server returns them in does not matter.
    assertEquals(listOf("Storm" to 2.0, "Lighthouse" to 4.0), server.bookmarks("alice").map { it["title"] to it["time"] }.sortedBy { it.second as Double })

    compose.onNodeWithText("Lighthouse").performScrollTo().performClick()
    awaitText("0:00:04 / 0:00:06")
    compose.onNodeWithContentDescription("Delete bookmark Storm").performScrollTo().performClick()
    compose.waitUntil(10_000) { !shown("Storm") }
    assertEquals(listOf("Lighthouse"), server.bookmarks("alice").map { it["title"] })
  }

  @Test
  fun `bookmark changes made while the server cannot be reached wait as pending and are sent when it can`() {
    server.addBookmark("alice", "book-01", 4.0, "Lighthouse")
    val viewModel = openPlayer("The Lantern Keeper")
    run { viewModel.bookmarks.value.isNotEmpty() }
    val titles = { viewModel.bookmarks.value.map { it.title } }
    val preferences = LissenSharedPreferences(context)
    val host = preferences.getHost()!!
    // Replaces the saved host so the app's requests fail while the server itself keeps running.
    preferences.saveHost("http://127.0.0.1:9")

    viewModel.addBookmark("Storm")
    // The label is expected to show a bookmark at 0:00:00 that is not synced yet.
    awaitText("0:00:00, not synced yet")
    viewModel.setChapter(1)
    viewModel.addBookmark("Gale")
    // Newest first in the view model, then the server's Lighthouse.
    run { titles() == listOf("Storm", "Gale", "Lighthouse") }
    // Storm and Lighthouse are the two removed, as the wait below shows Gale alone.
    viewModel.deleteBookmark(viewModel.bookmarks.value[0])
    viewModel.deleteBookmark(viewModel.bookmarks.value[2])
    run { titles() == listOf("Gale") }
    val storage = LocalCacheModule.provideAppDatabase(context)
    // Reads the stored rows: Storm, added and deleted offline, leaves none; Gale waits to be
    // created and Lighthouse to be deleted.
    val kept = runBlocking { storage.cachedBookmarkDao().fetchBookmarks("book-01") }.associate { it.title to it.syncState }
    storage.close()
    // syncState is stored as the enum's ordinal.
    assertEquals(mapOf("Gale" to BookmarkSyncState.PENDING_CREATE.ordinal, "Lighthouse" to BookmarkSyncState.PENDING_DELETE.ordinal), kept)

    preferences.saveHost(host)
    // With the host restored, fetching sends the pending changes.
    viewModel.fetchBookmarks()
    run { viewModel.bookmarks.value.singleOrNull()?.syncState == BookmarkSyncState.SYNCED }
    assertEquals(listOf("Gale" to 2.0), server.bookmarks("alice").map { it["title"] to it["time"] })
    // One POST for Gale only; Storm never reaches the server.
    assertEquals(1, server.requests().count { it == "POST /api/me/item/book-01/bookmark" })
    assertFalse(shown("Lighthouse"))
  }
}
