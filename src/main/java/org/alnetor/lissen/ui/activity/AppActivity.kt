package org.alnetor.lissen.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import coil3.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import org.alnetor.lissen.common.NetworkService
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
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

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      MaterialTheme {
        AppNavigation(
          preferences = preferences,
          imageLoader = imageLoader,
        )
      }
    }
  }

  /**
   * The network may have changed while the app was away; auto download goes by the current one.
   */
  override fun onResume() {
    super.onResume()
    networkService.refreshNetworkState()
  }
}
