package org.alnetor.lissen

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.alnetor.lissen.ui.activity.AppActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): Robolectric creates the application, AppActivity opens from the
 * launcher intent, and what the screen shows is printed. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class LissenStart {
  @get:Rule
  val compose = createEmptyComposeRule()

  @Test
  fun start() {
    val server = AudiobookServerStub()
    println("Audiobook server stand-in at ${server.start()}: type this address on the login screen")
    println("Users: " + server.users.joinToString { "${it.username} / ${it.password}" })

    val context: Context = ApplicationProvider.getApplicationContext()
    ActivityScenario.launch<AppActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
      compose.waitForIdle()
      println(compose.onRoot().printToString(maxDepth = Int.MAX_VALUE))
    }
    server.stop()
  }
}
