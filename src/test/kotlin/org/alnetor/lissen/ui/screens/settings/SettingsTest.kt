/*
 * Exercises the settings screen under Robolectric against an in-process server stub. Each test
 * either logs the preferences in and launches the app, or signs in through the login form, and
 * then opens settings from the menu. Helpers cover the repeated UI paths: add fills a two-field
 * entry, reopenSettings leaves and returns so the screen loads again with the new entry, and
 * joinWifi sets the SSID that the Wi-Fi manager shadow reports. Outcomes are checked on screen, in
 * the stored preferences, and in the requests and headers the stub recorded.
 */
package org.alnetor.lissen.ui.screens.settings

import android.content.Context
import android.net.wifi.WifiManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.logIn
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  /**
   * Started once inside each test, with the returned host passed to the app; stop() stops it after
   * the test.
   */
  private val server = AudiobookServerStub()
  private val context: Context = ApplicationProvider.getApplicationContext()
  private val preferences = LissenSharedPreferences(context)

  private var scenario: ActivityScenario<AppActivity>? = null

  @After
  fun stop() {
    scenario?.close()
    server.stop()
  }

  /**
   * Starts the app already signed in, so the login screen is skipped.
   */
  private fun launchLoggedIn(host: String) {
    preferences.logIn(host, server)
    launch()
  }

  /**
   * Launches through the package's launcher intent; the !! throws if the package has none.
   */
  private fun launch() {
    scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
  }

  private fun openSettings() {
    compose.onNodeWithContentDescription("Menu").performClick()
    compose.onNodeWithText("Preferences").performClick()
  }

  /**
   * Leaving and reopening makes settings load again. The checks after each call rely on this: the
   * header reaching /api/authorize, or the local address being used.
   */
  private fun reopenSettings() {
    compose.onNodeWithContentDescription("Back").performScrollTo().performClick()
    openSettings()
  }

  private fun awaitText(text: String) =
    compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

  /**
   * The user and the libraries arrive apart: a click waits for both, so the screen stops moving.
   */
  private fun awaitAliceAndLibraries() {
    awaitText("User: alice")
    awaitText("Podcasts")
  }

  /**
   * Clicks the add button, then types into the two fields found by their labels. Nothing confirms
   * the entry here; callers reopen settings next.
   */
  private fun add(
    button: String,
    firstLabel: String,
    first: String,
    secondLabel: String,
    second: String,
  ) {
    compose.onNodeWithText(button).performScrollTo().performClick()
    compose.onNodeWithText(firstLabel).performScrollTo().performTextInput(first)
    compose.onNodeWithText(secondLabel).performScrollTo().performTextInput(second)
  }

  /**
   * Replaces the connection info on the WifiManager shadow, so code reading the current network
   * sees this SSID.
   */
  private fun joinWifi(ssid: String) {
    val wifiInfo = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) }
    shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(wifiInfo)
  }

  @Test
  fun `settings show the user and the server version and choose the library that the library screen shows`() {
    launchLoggedIn(server.start())
    awaitText("A Field Guide to Clouds")
    openSettings()

    awaitAliceAndLibraries()
    compose.onNodeWithText("Server version: 2.20.0").assertExists()
    compose.onNodeWithText("Podcasts").performScrollTo().performClick()
    // Clicking a library stores it as preferred, and the library screen then lists its shows.
    assertEquals("lib-podcasts", preferences.getPreferredLibrary()?.id)

    compose.onNodeWithContentDescription("Back").performScrollTo().performClick()
    awaitText("Trail Notes")
    compose.onNodeWithText("Trail Notes").performClick()
    awaitText("Maps Without Roads")
  }

  @Test
  fun `a request header set in settings reaches the server`() {
    launchLoggedIn(server.start())
    openSettings()
    awaitAliceAndLibraries()
    add("Add header", "Header name", "X-Proxy-Key", "Header value", "s3cret")

    reopenSettings()
    // Polls the headers of the latest /api/authorize request until the custom header arrives with
    // the typed value.
    compose.waitUntil(10_000) { server.lastHeaders("/api/authorize")["X-Proxy-Key"] == listOf("s3cret") }
  }

  @Test
  fun `the local address is used on its Wi-Fi network and the stored server elsewhere`() {
    val local = server.start()
    joinWifi("Home")
    // The stored host uses a port taken from a ServerSocket(0) that is closed at once, so nothing
    // listens there and the stored server cannot be reached.
    launchLoggedIn("http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
    openSettings()
    awaitText("The server cannot be reached")

    // Maps the Wi-Fi network Home to the working stub's address, so after reopening, the user
    // loads.
    add("Add local address", "Wi-Fi network", "Home", "Local address", local)
    reopenSettings()
    awaitText("User: alice")

    // On a different network the local address no longer applies, and the unreachable stored host
    // is used again.
    joinWifi("Cafe")
    reopenSettings()
    awaitText("The server cannot be reached")
  }

  @Test
  fun `a local address without http gives a message`() {
    joinWifi("Home")
    launchLoggedIn(server.start())
    openSettings()
    awaitAliceAndLibraries()

    // The address has no scheme, so reopening settings reports it instead of connecting.
    add("Add local address", "Wi-Fi network", "Home", "Local address", "localhost:13378")
    reopenSettings()
    awaitText("The server address must start with http:// or https://")
  }

  @Test
  fun `log out forgets the server and the user and opens the login screen`() {
    val host = server.start()
    launch()
    compose.onNodeWithText("Server address").performTextInput(host)
    compose.onNodeWithText("User name").performTextInput("alice")
    compose.onNodeWithText("Password").performTextInput("alice-pass")
    compose.onNodeWithText("Connect").performClick()
    // The Library screen appearing marks that the form login succeeded.
    awaitText("Library")
    openSettings()
    awaitAliceAndLibraries()

    compose.onNodeWithText("Log out").performScrollTo().performClick()
    // Lets the logout and navigation finish before the login screen and preferences are checked.
    compose.waitForIdle()

    compose.onNodeWithText("Connect to your server").assertExists()
    // Host, user name and token are all cleared.
    assertNull(preferences.getHost())
    assertNull(preferences.getUsername())
    assertNull(preferences.getToken())
  }
}
