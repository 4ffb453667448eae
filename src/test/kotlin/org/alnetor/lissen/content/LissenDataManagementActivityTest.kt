/*
 * Checks the manage-space screen. Before each test, a downloaded chapter, a cover, a playback
 * cache entry and the local database file are written. Confirming must delete all four and kill
 * the process, while cancelling must leave all four in place.
 */
package org.alnetor.lissen.content

import android.content.Context
import android.os.Process
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.content.cache.persistent.OfflineBookStorageProperties
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import java.io.File

/**
 * The manage-space screen removes the downloads, the caches and the local database once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class LissenDataManagementActivityTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val context: Context = ApplicationProvider.getApplicationContext()
  private var scenario: ActivityScenario<LissenDataManagementActivity>? = null

  private val stored by lazy {
    listOf(
      OfflineBookStorageProperties(context).provideMediaCachePath("book-01", "101"),
      File(context.cacheDir, "covers/book-01"),
      File(context.cacheDir, "playback_cache/101.v3.exo"),
      context.getDatabasePath("lissen_local_cache_storage"),
    )
  }

  @Before
  fun store() =
    stored.forEach {
      // Parent directories are created first, because none of these paths exists in a fresh
      // Robolectric app.
      it.parentFile!!.mkdirs()
      it.writeText("stored")
    }

  @After
  fun close() {
    scenario?.close()
  }

  @Test
  fun `confirming removes the downloaded books, the caches and the local database, and ends the app's process`() {
    scenario = ActivityScenario.launch(LissenDataManagementActivity::class.java)
    compose.onNodeWithText("Remove").performClick()

    // Each file's path is the assertion message, so a failure names the file that survived.
    stored.forEach { assertFalse(it.path, it.exists()) }
    // Robolectric's ShadowProcess only records the kill, so the test JVM keeps running and can
    // check it.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()))
  }

  @Test
  fun `cancelling keeps the stored data`() {
    scenario = ActivityScenario.launch(LissenDataManagementActivity::class.java)
    compose.onNodeWithText("Cancel").performClick()

    stored.forEach { assertTrue(it.path, it.exists()) }
  }
}
