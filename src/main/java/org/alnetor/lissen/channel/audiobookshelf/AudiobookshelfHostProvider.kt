package org.alnetor.lissen.channel.audiobookshelf

import org.alnetor.lissen.common.NetworkService
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudiobookshelfHostProvider @Inject constructor(
  private val preferences: LissenSharedPreferences,
  private val networkService: NetworkService,
) {
  /**
   * The local address set for the Wi-Fi network the device is on, else the stored server.
   */
  fun provideHost(): String? {
    val host = preferences.getHost() ?: return null
    val ssid = networkService.getCurrentWifiSSID() ?: return host

    return preferences
      .getLocalUrls()
      .find { it.ssid == ssid && it.route.isNotBlank() }
      ?.route
      ?: host
  }
}
