/*
 * Drives a full OpenID sign-in against the stub server. The test types the server address, taps
 * the OpenID button, follows the redirects by hand the way a browser would, and hands the final
 * app-scheme URI to the callback activity. It then checks what ends up stored: a host, a user and
 * a library on success, and no host on a refusal or on a tampered state parameter.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.oauth

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OAuthLoginTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  private val server = AudiobookServerStub()
  private val context: Context = ApplicationProvider.getApplicationContext()
  private val scenarios = mutableListOf<ActivityScenario<*>>()

  @After
  fun stop() {
    scenarios.forEach { it.close() }
    server.stop()
  }

  /**
   * This waits up to 10 s for at least one matching node, where onNodeWithText would fail at once
   * if the text were not shown yet.
   */
  private fun awaitText(text: String) =
    compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

  /**
   * Types the server on the login screen, chooses OpenID, and plays the browser: requests the
   * started URL and follows the server's redirects up to the one back to the app.
   */
  private fun signInInBrowser(): Uri {
    scenarios += ActivityScenario.launch<AppActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    compose.onNodeWithText("Server address").performTextInput(server.start())
    // The OpenID button may not be on screen right after the address is typed, so the test waits
    // for it.
    awaitText("Sign in with OpenID")
    compose.onNodeWithText("Sign in with OpenID").performClick()

    // The app's start of the browser is recorded by Robolectric as the next started activity,
    // whose data is the first URL of the sign-in.
    val browser = shadowOf(context as Application).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, browser.action)
    val http = OkHttpClient.Builder().followRedirects(false).build()
    var location = browser.dataString!!
    while (!location.startsWith("lissen://")) {
      location = http.newCall(Request.Builder().url(location).build()).execute().use { it.header("Location")!! }
    }
    return Uri.parse(location)
  }

  /**
   * Hands the redirect to the app as the browser would, then opens the AppActivity that the callback
   * starts in a new task.
   */
  private fun deliver(redirect: Uri) {
    scenarios += ActivityScenario.launch<AudiobookshelfOAuthCallbackActivity>(Intent(Intent.ACTION_VIEW, redirect))
    val application = shadowOf(context as Application)
    // Each poll idles the main looper so the callback's work runs, and polling stops once that
    // work has started another activity.
    compose.waitUntil(10_000) {
      shadowOf(Looper.getMainLooper()).idle()
      application.peekNextStartedActivity() != null
    }

    // The old activities are closed before the one the callback started is opened from its
    // recorded intent.
    scenarios.forEach { it.close() }
    scenarios.clear()
    scenarios += ActivityScenario.launch<AppActivity>(application.nextStartedActivity)
  }

  @Test
  fun `a new user signs in through the server's OpenID and lands on the library`() {
    deliver(signInInBrowser())

    awaitText("Library")
    val preferences = LissenSharedPreferences(context)
    assertEquals(server.baseUrl, preferences.getHost())
    assertEquals("bob", preferences.getUsername())
    assertEquals("Audiobooks", preferences.getPreferredLibrary()?.title)
  }

  @Test
  fun `a refused sign-in leaves the login screen with a message`() {
    // The stub now refuses the sign-in, so the redirect back to the app carries no login.
    server.openidDeny = true
    deliver(signInInBrowser())

    awaitText("Sign-in through the server failed")
    assertNull(LissenSharedPreferences(context).getHost())
  }

  @Test
  fun `a redirect with a state the app did not send leaves the login screen with a message`() {
    val redirect = signInInBrowser()
    // Only the state value is swapped, and everything else in the redirect is kept.
    deliver(Uri.parse(redirect.toString().replace(Regex("state=[^&]+"), "state=foreign")))

    awaitText("Sign-in through the server failed")
    // The app must reject the foreign state itself, without ever passing the callback on to the
    // server.
    assertTrue(server.requests().none { it.startsWith("GET /auth/openid/callback") })
    assertNull(LissenSharedPreferences(context).getHost())
  }
}
