package org.alnetor.lissen.common

import android.content.Context
import android.net.wifi.WifiManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkService @Inject constructor(
  @ApplicationContext private val context: Context,
) : RunningComponent {
  override fun onCreate() {
  }

  /**
   * The name of the Wi-Fi network the device is on, or null off Wi-Fi (the system then reports
   * [UNKNOWN_SSID]).
   */
  fun getCurrentWifiSSID(): String? =
    context
      .getSystemService(WifiManager::class.java)
      ?.connectionInfo
      ?.ssid
      ?.takeIf { it != UNKNOWN_SSID }
      ?.removeSurrounding("\"")

  companion object {
    private const val UNKNOWN_SSID = "<unknown ssid>"
  }
}
