package org.alnetor.lissen.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.alnetor.lissen.domain.NetworkType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkService @Inject constructor(
  @ApplicationContext private val context: Context,
) : RunningComponent {
  private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

  private val _networkType = MutableStateFlow<NetworkType?>(null)

  /**
   * The kind of network the device is on now, or null without a network (or on another kind).
   */
  val networkType: StateFlow<NetworkType?> = _networkType.asStateFlow()

  /**
   * Follows the device's default network from now on.
   */
  override fun onCreate() {
    refreshNetworkState()
    connectivityManager?.registerDefaultNetworkCallback(
      object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
          network: Network,
          networkCapabilities: NetworkCapabilities,
        ) {
          _networkType.value = networkCapabilities.toNetworkType()
        }

        override fun onLost(network: Network) {
          _networkType.value = null
        }
      },
    )
  }

  /**
   * Reads the default network again, e.g. when the app comes back to the front.
   */
  fun refreshNetworkState() {
    _networkType.value =
      connectivityManager
        ?.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.toNetworkType()
  }

  private fun NetworkCapabilities.toNetworkType(): NetworkType? =
    when {
      hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
      hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
      else -> null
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
