/*
 * Holds the settings screen's state as read-only StateFlows, each seeded once from
 * LissenSharedPreferences when the view model is built. Every update method writes the value to
 * the preferences first and then publishes it to its flow, so what is stored and what the screen
 * shows agree afterwards. refresh() re-reads the host and the preferred library, then starts two
 * separate coroutines on viewModelScope that fetch the connection info and the library list from
 * the media provider on the IO dispatcher. Fields declared further down are initialised in
 * declaration order during construction.
 */
package org.alnetor.lissen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.common.AudioFocusLossPolicy
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.NetworkType
import org.alnetor.lissen.domain.SeekTime
import org.alnetor.lissen.domain.connection.LocalUrl
import org.alnetor.lissen.domain.connection.ServerConnectionInfo
import org.alnetor.lissen.domain.connection.ServerRequestHeader
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@HiltViewModel
class SettingsViewModel @Inject constructor(
  private val mediaChannel: LissenMediaProvider,
  private val preferences: LissenSharedPreferences,
) : ViewModel() {
  /**
   * Read only at construction and again in refresh(), so a host changed elsewhere shows up only
   * after the next refresh.
   */
  private val _host = MutableStateFlow(preferences.getHost())
  val host: StateFlow<String?> = _host.asStateFlow()

  /**
   * Both this and the error are null until the first fetch ends; after each completed fetch
   * exactly one of the two is non-null.
   */
  private val _connectionInfo = MutableStateFlow<ServerConnectionInfo?>(null)
  val connectionInfo: StateFlow<ServerConnectionInfo?> = _connectionInfo.asStateFlow()

  private val _connectionError = MutableStateFlow<ApiError?>(null)
  val connectionError: StateFlow<ApiError?> = _connectionError.asStateFlow()

  /**
   * Starts empty and changes only on a successful fetch, so a failed fetch keeps the list from the
   * previous one.
   */
  private val _libraries = MutableStateFlow<List<Library>>(emptyList())
  val libraries: StateFlow<List<Library>> = _libraries.asStateFlow()

  private val _preferredLibrary = MutableStateFlow(preferences.getPreferredLibrary())
  val preferredLibrary: StateFlow<Library?> = _preferredLibrary.asStateFlow()

  private val _customHeaders = MutableStateFlow(preferences.getCustomHeaders())
  val customHeaders: StateFlow<List<ServerRequestHeader>> = _customHeaders.asStateFlow()

  private val _localUrls = MutableStateFlow(preferences.getLocalUrls())
  val localUrls: StateFlow<List<LocalUrl>> = _localUrls.asStateFlow()

  /**
   * Asks the server again for the user, its version and its libraries: each time the screen opens,
   * so that changed headers or addresses take effect.
   */
  fun refresh() {
    // These two are re-read synchronously, before either network call starts, so the screen gets
    // them at once.
    _host.value = preferences.getHost()
    _preferredLibrary.value = preferences.getPreferredLibrary()

    viewModelScope.launch {
      // withContext runs the blocking fetch on the IO pool, and the `when` resumes on
      // viewModelScope's main dispatcher, where the flows are written.
      when (val result = withContext(Dispatchers.IO) { mediaChannel.fetchConnectionInfo() }) {
        is ApiResult.Success -> {
          _connectionInfo.value = result.data
          _connectionError.value = null
        }
        is ApiResult.Error -> {
          _connectionInfo.value = null
          // The error code replaces any earlier connection info, so stale server details are never
          // shown beside an error.
          _connectionError.value = result.code
        }
      }
    }
    // This is a separate coroutine, so the library list does not wait for the connection info; the
    // two may finish in either order.
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) { mediaChannel.fetchLibraries() }
      // An ApiResult.Error is dropped without a trace here, and the previous list stays in place.
      if (result is ApiResult.Success) _libraries.value = result.data
    }
  }

  /**
   * Persisting before publishing means a collector that reacts by reading the preferences already
   * sees the new library.
   */
  fun preferLibrary(library: Library) {
    preferences.savePreferredLibrary(library)
    _preferredLibrary.value = library
  }

  fun updateCustomHeaders(headers: List<ServerRequestHeader>) {
    preferences.saveCustomHeaders(headers)
    _customHeaders.value = headers
  }

  fun updateLocalUrls(localUrls: List<LocalUrl>) {
    preferences.saveLocalUrls(localUrls)
    _localUrls.value = localUrls
  }

  private val _autoDownload = MutableStateFlow(preferences.isAutoDownloadEnabled())
  val autoDownload: StateFlow<Boolean> = _autoDownload.asStateFlow()

  private val _autoDownloadNetworkType = MutableStateFlow(preferences.getAutoDownloadNetworkType())
  val autoDownloadNetworkType: StateFlow<NetworkType> = _autoDownloadNetworkType.asStateFlow()

  private val _downloadChaptersCount = MutableStateFlow(preferences.getDownloadChaptersCount())
  val downloadChaptersCount: StateFlow<Int> = _downloadChaptersCount.asStateFlow()

  fun updateAutoDownload(enabled: Boolean) {
    preferences.saveAutoDownloadEnabled(enabled)
    _autoDownload.value = enabled
  }

  fun updateAutoDownloadNetworkType(type: NetworkType) {
    preferences.saveAutoDownloadNetworkType(type)
    _autoDownloadNetworkType.value = type
  }

  /**
   * The count is passed through as given; this method checks no range.
   */
  fun updateDownloadChaptersCount(count: Int) {
    preferences.saveDownloadChaptersCount(count)
    _downloadChaptersCount.value = count
  }

  private val _seekTime = MutableStateFlow(preferences.getSeekTime())
  val seekTime: StateFlow<SeekTime> = _seekTime.asStateFlow()

  private val _audioFocusLossPolicy = MutableStateFlow(preferences.getAudioFocusLossPolicy())
  val audioFocusLossPolicy: StateFlow<AudioFocusLossPolicy> = _audioFocusLossPolicy.asStateFlow()

  fun updateSeekTime(seekTime: SeekTime) {
    preferences.saveSeekTime(seekTime)
    _seekTime.value = seekTime
  }

  fun updateAudioFocusLossPolicy(policy: AudioFocusLossPolicy) {
    preferences.saveAudioFocusLossPolicy(policy)
    _audioFocusLossPolicy.value = policy
  }

  /**
   * Only the stored credentials are cleared, and every flow in this view model keeps its current
   * value.
   */
  fun logout() {
    preferences.clearCredentials()
  }
}
