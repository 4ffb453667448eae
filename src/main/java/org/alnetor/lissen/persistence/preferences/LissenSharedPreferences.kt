/*
 * Keeps the app's settings and sign-in data in one private SharedPreferences file. Strings,
 * numbers and flags sit under their own keys, enums are stored by name, and objects and lists are
 * stored as Moshi JSON. Each getter falls back to a default or null when its key is missing. Some
 * settings are also offered as flows, built by preferenceFlow, that emit the stored value first
 * and then each later change to their key.
 */
package org.alnetor.lissen.persistence.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.alnetor.lissen.common.AudioFocusLossPolicy
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.alnetor.lissen.common.LibraryOrderingConfiguration
import org.alnetor.lissen.common.LibraryOrderingDirection
import org.alnetor.lissen.common.LibraryOrderingOption
import org.alnetor.lissen.common.moshi
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.LibraryType
import org.alnetor.lissen.domain.NetworkType
import org.alnetor.lissen.domain.SeekTime
import org.alnetor.lissen.domain.connection.LocalUrl
import org.alnetor.lissen.domain.connection.ServerRequestHeader
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LissenSharedPreferences @Inject constructor(
  @ApplicationContext context: Context,
) {
  /**
   * One file in private mode holds every key of the companion object. Saves go through the
   * androidx edit block, which applies the change in memory at once and writes it to disk in the
   * background.
   */
  private val sharedPreferences: SharedPreferences =
    context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

  /**
   * True once both host and username are stored; the token is not checked, so a stored host and
   * user with no token still count.
   */
  fun hasCredentials(): Boolean = getHost() != null && getUsername() != null

  fun getHost(): String? = sharedPreferences.getString(KEY_HOST, null)

  fun saveHost(host: String) = sharedPreferences.edit { putString(KEY_HOST, host) }

  fun getUsername(): String? = sharedPreferences.getString(KEY_USERNAME, null)

  fun saveUsername(username: String) = sharedPreferences.edit { putString(KEY_USERNAME, username) }

  fun getToken(): String? = sharedPreferences.getString(KEY_TOKEN, null)

  fun saveToken(token: String) = sharedPreferences.edit { putString(KEY_TOKEN, token) }

  fun saveRefreshToken(token: String) = sharedPreferences.edit { putString(KEY_REFRESH_TOKEN, token) }

  /**
   * Null unless all three keys are stored; a stored type that names no LibraryType makes valueOf
   * throw IllegalArgumentException.
   */
  fun getPreferredLibrary(): Library? {
    val id = sharedPreferences.getString(KEY_PREFERRED_LIBRARY_ID, null) ?: return null
    val title = sharedPreferences.getString(KEY_PREFERRED_LIBRARY_TITLE, null) ?: return null
    val type = sharedPreferences.getString(KEY_PREFERRED_LIBRARY_TYPE, null) ?: return null

    return Library(id, title, LibraryType.valueOf(type))
  }

  /**
   * The three keys go in one edit, so they are applied together.
   */
  fun savePreferredLibrary(library: Library) =
    sharedPreferences.edit {
      putString(KEY_PREFERRED_LIBRARY_ID, library.id)
      putString(KEY_PREFERRED_LIBRARY_TITLE, library.title)
      putString(KEY_PREFERRED_LIBRARY_TYPE, library.type.name)
    }

  /**
   * Stored as one JSON array. No stored value, or JSON that reads as null, gives an empty list,
   * while malformed JSON makes the adapter throw.
   */
  fun getCustomHeaders(): List<ServerRequestHeader> =
    sharedPreferences
      .getString(KEY_CUSTOM_HEADERS, null)
      ?.let { customHeadersAdapter.fromJson(it) }
      ?: emptyList()

  fun saveCustomHeaders(headers: List<ServerRequestHeader>) =
    sharedPreferences.edit { putString(KEY_CUSTOM_HEADERS, customHeadersAdapter.toJson(headers)) }

  /**
   * Falls back to DEFAULT_SEEK_TIME, 10 seconds back and 30 forward, when nothing is stored.
   */
  fun getSeekTime(): SeekTime =
    sharedPreferences
      .getString(KEY_SEEK_TIME, null)
      ?.let { moshi.adapter(SeekTime::class.java).fromJson(it) }
      ?: DEFAULT_SEEK_TIME

  fun saveSeekTime(seekTime: SeekTime) =
    sharedPreferences.edit { putString(KEY_SEEK_TIME, moshi.adapter(SeekTime::class.java).toJson(seekTime)) }

  /**
   * Same shape as the custom headers: a JSON array, empty when nothing is stored.
   */
  fun getLocalUrls(): List<LocalUrl> =
    sharedPreferences
      .getString(KEY_LOCAL_URLS, null)
      ?.let { localUrlsAdapter.fromJson(it) }
      ?: emptyList()

  fun saveLocalUrls(localUrls: List<LocalUrl>) =
    sharedPreferences.edit { putString(KEY_LOCAL_URLS, localUrlsAdapter.toJson(localUrls)) }

  /**
   * Forgets the server, the user and the tokens: the next start opens the login screen.
   */
  fun clearCredentials() =
    sharedPreferences.edit {
      // Only these four keys go; the preferred library, headers, local URLs, device id, playing
      // book and the playback settings stay stored.
      remove(KEY_HOST)
      remove(KEY_USERNAME)
      remove(KEY_TOKEN)
      remove(KEY_REFRESH_TOKEN)
    }

  /**
   * Title ascending unless an ordering was saved.
   */
  fun getLibraryOrdering(): LibraryOrderingConfiguration =
    sharedPreferences
      .getString(KEY_LIBRARY_ORDERING, null)
      ?.let { moshi.adapter(LibraryOrderingConfiguration::class.java).fromJson(it) }
      ?: DEFAULT_LIBRARY_ORDERING

  fun saveLibraryOrdering(configuration: LibraryOrderingConfiguration) =
    sharedPreferences.edit {
      putString(KEY_LIBRARY_ORDERING, moshi.adapter(LibraryOrderingConfiguration::class.java).toJson(configuration))
    }

  /**
   * Made on the first call and stored, so later calls return the same id while the stored value
   * lasts.
   */
  fun getDeviceId(): String =
    sharedPreferences.getString(KEY_DEVICE_ID, null)
      ?: UUID.randomUUID().toString().also { id -> sharedPreferences.edit { putString(KEY_DEVICE_ID, id) } }

  /**
   * Null when no book was saved; the whole DetailedItem, files and chapters included, is kept as
   * JSON.
   */
  fun getPlayingBook(): DetailedItem? =
    sharedPreferences
      .getString(KEY_PLAYING_BOOK, null)
      ?.let { moshi.adapter(DetailedItem::class.java).fromJson(it) }

  fun savePlayingBook(book: DetailedItem) =
    sharedPreferences.edit { putString(KEY_PLAYING_BOOK, moshi.adapter(DetailedItem::class.java).toJson(book)) }

  /**
   * A cold flow: nothing is read or registered until it is collected, and then it emits the stored
   * book and each book saved later.
   */
  val playingBookFlow: Flow<DetailedItem?> = preferenceFlow(KEY_PLAYING_BOOK) { getPlayingBook() }

  /**
   * Normal speed, 1.0, until a speed is saved.
   */
  fun getPlaybackSpeed(): Float = sharedPreferences.getFloat(KEY_PLAYBACK_SPEED, 1f)

  fun savePlaybackSpeed(speed: Float) = sharedPreferences.edit { putFloat(KEY_PLAYBACK_SPEED, speed) }

  val playbackSpeedFlow: Flow<Float> = preferenceFlow(KEY_PLAYBACK_SPEED) { getPlaybackSpeed() }

  /**
   * PAUSE unless a policy was saved by name; a stored name that matches no constant makes valueOf
   * throw.
   */
  fun getAudioFocusLossPolicy(): AudioFocusLossPolicy =
    sharedPreferences
      .getString(KEY_AUDIO_FOCUS_LOSS_POLICY, null)
      ?.let { AudioFocusLossPolicy.valueOf(it) }
      ?: AudioFocusLossPolicy.PAUSE

  fun saveAudioFocusLossPolicy(policy: AudioFocusLossPolicy) =
    sharedPreferences.edit { putString(KEY_AUDIO_FOCUS_LOSS_POLICY, policy.name) }

  val audioFocusLossPolicyFlow: Flow<AudioFocusLossPolicy> =
    preferenceFlow(KEY_AUDIO_FOCUS_LOSS_POLICY) { getAudioFocusLossPolicy() }

  /**
   * Offline use: the library and the player take the downloaded books only, without asking the
   * server.
   */
  fun isForceCache(): Boolean = sharedPreferences.getBoolean(KEY_FORCE_CACHE, false)

  fun saveForceCache(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_FORCE_CACHE, enabled) }

  val forceCacheFlow: Flow<Boolean> = preferenceFlow(KEY_FORCE_CACHE) { isForceCache() }

  fun isAutoDownloadEnabled(): Boolean = sharedPreferences.getBoolean(KEY_AUTO_DOWNLOAD, false)

  fun saveAutoDownloadEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_AUTO_DOWNLOAD, enabled) }

  /**
   * The costliest network that auto download may use: Wi-Fi only, or cellular too.
   */
  fun getAutoDownloadNetworkType(): NetworkType =
    sharedPreferences
      .getString(KEY_AUTO_DOWNLOAD_NETWORK_TYPE, null)
      ?.let { NetworkType.valueOf(it) }
      ?: NetworkType.WIFI

  fun saveAutoDownloadNetworkType(type: NetworkType) =
    sharedPreferences.edit { putString(KEY_AUTO_DOWNLOAD_NETWORK_TYPE, type.name) }

  /**
   * How many chapters auto download takes from the one playing.
   */
  fun getDownloadChaptersCount(): Int = sharedPreferences.getInt(KEY_DOWNLOAD_CHAPTERS_COUNT, DEFAULT_DOWNLOAD_CHAPTERS_COUNT)

  /**
   * Takes any Int; the offered counts come from DOWNLOAD_CHAPTER_COUNTS, which includes the
   * default of 3.
   */
  fun saveDownloadChaptersCount(count: Int) = sharedPreferences.edit { putInt(KEY_DOWNLOAD_CHAPTERS_COUNT, count) }

  /**
   * The value now, then each new value stored under [key].
   */
  private fun <T> preferenceFlow(
    key: String,
    read: () -> T,
  ): Flow<T> =
    callbackFlow {
      // Called for every changed key of the file, so it filters on its own key. It uses trySend
      // because the callback cannot suspend.
      val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
          if (changed == key) trySend(read())
        }
      // Registered before the first read, so a change made between reading and registering is
      // still emitted. The first read can then repeat a value, which distinctUntilChanged drops.
      sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
      send(read())
      // Runs when the collector stops. Its lambda also holds the listener strongly, which matters
      // because SharedPreferences references listeners only weakly.
      awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

  fun getEpisodeOrdering(): EpisodeOrderingOption =
    sharedPreferences
      .getString(KEY_EPISODE_ORDERING, null)
      ?.let { EpisodeOrderingOption.valueOf(it) }
      ?: EpisodeOrderingOption.PUBLISHED_AT

  fun saveEpisodeOrdering(option: EpisodeOrderingOption) =
    sharedPreferences.edit { putString(KEY_EPISODE_ORDERING, option.name) }

  /**
   * Moshi needs the full List<ServerRequestHeader> type because generics are erased; the adapter
   * is built once and used by both the read and the save.
   */
  private val customHeadersAdapter: JsonAdapter<List<ServerRequestHeader>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ServerRequestHeader::class.java))

  private val localUrlsAdapter: JsonAdapter<List<LocalUrl>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, LocalUrl::class.java))

  companion object {
    // The file name; renaming it, or any key below, leaves values stored under the old name
    // unread.
    private const val PREFERENCES_NAME = "secure_prefs"
    private const val KEY_HOST = "host"
    private const val KEY_USERNAME = "username"
    private const val KEY_SEEK_TIME = "seek_time"
    private const val KEY_TOKEN = "token"
    private const val KEY_REFRESH_TOKEN = "refresh_token"
    private const val KEY_PREFERRED_LIBRARY_ID = "preferred_library_id"
    private const val KEY_PREFERRED_LIBRARY_TITLE = "preferred_library_title"
    private const val KEY_PREFERRED_LIBRARY_TYPE = "preferred_library_type"
    private const val KEY_CUSTOM_HEADERS = "custom_headers"
    private const val KEY_LOCAL_URLS = "local_urls"

    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_PLAYING_BOOK = "playing_book"
    private const val KEY_PLAYBACK_SPEED = "playback_speed"
    private const val KEY_AUDIO_FOCUS_LOSS_POLICY = "audio_focus_loss_policy"

    private const val KEY_FORCE_CACHE = "force_cache"
    private const val KEY_AUTO_DOWNLOAD = "auto_download"
    private const val KEY_AUTO_DOWNLOAD_NETWORK_TYPE = "auto_download_network_type"
    private const val KEY_DOWNLOAD_CHAPTERS_COUNT = "download_chapters_count"
    // Used when no count is stored; 3 is one of DOWNLOAD_CHAPTER_COUNTS.
    private const val DEFAULT_DOWNLOAD_CHAPTERS_COUNT = 3

    // Both 10 and 30 are among SEEK_TIMES.
    private val DEFAULT_SEEK_TIME = SeekTime(rewind = 10, forward = 30)

    private const val KEY_LIBRARY_ORDERING = "library_ordering"
    private val DEFAULT_LIBRARY_ORDERING =
      LibraryOrderingConfiguration(LibraryOrderingOption.TITLE, LibraryOrderingDirection.ASCENDING)

    private const val KEY_EPISODE_ORDERING = "episode_ordering"
  }
}
