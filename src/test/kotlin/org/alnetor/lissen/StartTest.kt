/*
 * Checks where a launch from the launcher ends. With nothing stored it ends on the login screen;
 * with a stored host and user it ends on the library screen. Each test opens the activity itself
 * and @After closes it.
 */
package org.alnetor.lissen

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val context: Context = ApplicationProvider.getApplicationContext()

  private var scenario: ActivityScenario<AppActivity>? = null

  @After
  fun close() {
    // The scenario is null when a test fails before launch(), so the close is skipped in that
    // case.
    scenario?.close()
  }

  private fun launch() {
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
  }

  @Test
  fun `without a stored server the start ends on the login screen`() {
    // The application must have registered exactly six running components, so adding or removing
    // one changes this number.
    assertEquals(6, (context as LissenApplication).runningComponents.size)

    launch()
    compose.onNodeWithText("Connect to your server").assertIsDisplayed()
  }

  @Test
  fun `with a stored server and user the start ends on the library screen`() {
    // Only a host and a user name are stored, with no token, and that alone must be enough to
    // start on the library screen.
    LissenSharedPreferences(context).apply {
      saveHost("http://127.0.0.1:1")
      saveUsername("anna")
    }

    launch()
    compose.onNodeWithText("Library").assertIsDisplayed()
  }
}
