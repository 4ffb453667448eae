/*
 * Hosts the app's Compose navigation and hands it the book of a continue-playback shortcut launch.
 * The id sits in Compose state, so a new value recomposes AppNavigation, and AppNavigation's
 * onContinued sets it back to null once handled. Each resume also asks the network service to
 * refresh the network state.
 */
package org.alnetor.lissen.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import coil3.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import org.alnetor.lissen.common.NetworkService
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.shortcuts.ContinuePlaybackShortcut
import org.alnetor.lissen.ui.navigation.AppNavigation
import javax.inject.Inject

@AndroidEntryPoint
class AppActivity : Hilt_AppActivity() {
  @Inject
  lateinit var preferences: LissenSharedPreferences

  @Inject
  lateinit var imageLoader: ImageLoader

  @Inject
  lateinit var networkService: NetworkService

  /**
   * The book of the continue-playback shortcut the app was started from, until the player opens.
   */
  private var continueBookId by mutableStateOf<String?>(null)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Skipped when state is restored, so an activity that is recreated does not replay the launch
    // intent it already handled.
    if (savedInstanceState == null) continueBookId = ContinuePlaybackShortcut.bookId(intent)

    setContent {
      MaterialTheme {
        AppNavigation(
          preferences = preferences,
          imageLoader = imageLoader,
          continueBookId = continueBookId,
          onContinued = { continueBookId = null },
        )
      }
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // An intent without the shortcut action leaves a pending id in place instead of clearing it.
    ContinuePlaybackShortcut.bookId(intent)?.let { continueBookId = it }
  }

  /**
   * The network may have changed while the app was away; auto download goes by the current one.
   */
  override fun onResume() {
    super.onResume()
    networkService.refreshNetworkState()
  }
}
