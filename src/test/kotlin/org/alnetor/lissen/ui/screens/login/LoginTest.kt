/*
 * Drives AppActivity's login screen by typing into its labeled fields and pressing Connect against
 * AudiobookServerStub. One test checks what a successful login saves to LissenSharedPreferences.
 * The other walks a single screen through three failures, each with its own message, and checks
 * that nothing was saved.
 */
package org.alnetor.lissen.ui.screens.login

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LoginTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val server = AudiobookServerStub()
  private val context: Context = ApplicationProvider.getApplicationContext()

  private var scenario: ActivityScenario<AppActivity>? = null

  @After
  fun stop() {
    scenario?.close()
    server.stop()
  }

  /**
   * Launches a new activity on every call, so each test calls it once; later attempts type into
   * the fields already on screen.
   */
  private fun logIn(
    host: String,
    username: String,
    password: String,
  ) {
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    compose.onNodeWithText("Server address").performTextInput(host)
    compose.onNodeWithText("User name").performTextInput(username)
    compose.onNodeWithText("Password").performTextInput(password)
    compose.onNodeWithText("Connect").performClick()
  }

  private fun awaitText(text: String) =
    compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

  @Test
  fun `a new user logs in and lands on the library of the server`() {
    val host = server.start()
    logIn(host, "alice", "alice-pass")

    awaitText("Library")
    val preferences = LissenSharedPreferences(context)
    assertEquals(host, preferences.getHost())
    assertEquals("alice", preferences.getUsername())
    // The login also saves a preferred library, here the one titled Audiobooks.
    assertEquals("Audiobooks", preferences.getPreferredLibrary()?.title)
  }

  @Test
  fun `an empty field, a wrong password and an unreachable server keep the login screen with a message`() {
    val host = server.start()
    // Sends an empty password, which the screen is expected to answer by asking for one.
    logIn(host, "alice", "")
    awaitText("Type the password")

    compose.onNodeWithText("Password").performTextInput("wrong")
    compose.onNodeWithText("Connect").performClick()
    awaitText("Wrong user name or password")

    // Binding port 0 gets a free port, and closing it at once leaves nothing listening there when
    // the app connects.
    val closedPort = ServerSocket(0).use { it.localPort }
    compose.onNodeWithText("Server address").performTextReplacement("http://127.0.0.1:$closedPort")
    compose.onNodeWithText("Connect").performClick()
    awaitText("The server cannot be reached")

    // None of the failed attempts may have saved a host.
    assertNull(LissenSharedPreferences(context).getHost())
  }
}
