package org.alnetor.lissen.persistence.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import dagger.hilt.android.qualifiers.ApplicationContext
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.alnetor.lissen.common.LibraryOrderingConfiguration
import org.alnetor.lissen.common.LibraryOrderingDirection
import org.alnetor.lissen.common.LibraryOrderingOption
import org.alnetor.lissen.common.moshi
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.LibraryType
import org.alnetor.lissen.domain.SeekTime
import org.alnetor.lissen.domain.connection.LocalUrl
import org.alnetor.lissen.domain.connection.ServerRequestHeader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LissenSharedPreferences @Inject constructor(
  @ApplicationContext context: Context,
) {
  private val sharedPreferences: SharedPreferences =
    context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

  fun hasCredentials(): Boolean = getHost() != null && getUsername() != null

  fun getHost(): String? = sharedPreferences.getString(KEY_HOST, null)

  fun saveHost(host: String) = sharedPreferences.edit { putString(KEY_HOST, host) }

  fun getUsername(): String? = sharedPreferences.getString(KEY_USERNAME, null)

  fun saveUsername(username: String) = sharedPreferences.edit { putString(KEY_USERNAME, username) }

  fun getToken(): String? = sharedPreferences.getString(KEY_TOKEN, null)

  fun saveToken(token: String) = sharedPreferences.edit { putString(KEY_TOKEN, token) }

  fun getRefreshToken(): String? = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)

  fun saveRefreshToken(token: String) = sharedPreferences.edit { putString(KEY_REFRESH_TOKEN, token) }

  fun getPreferredLibrary(): Library? {
    val id = sharedPreferences.getString(KEY_PREFERRED_LIBRARY_ID, null) ?: return null
    val title = sharedPreferences.getString(KEY_PREFERRED_LIBRARY_TITLE, null) ?: return null
    val type = sharedPreferences.getString(KEY_PREFERRED_LIBRARY_TYPE, null) ?: return null

    return Library(id, title, LibraryType.valueOf(type))
  }

  fun savePreferredLibrary(library: Library) =
    sharedPreferences.edit {
      putString(KEY_PREFERRED_LIBRARY_ID, library.id)
      putString(KEY_PREFERRED_LIBRARY_TITLE, library.title)
      putString(KEY_PREFERRED_LIBRARY_TYPE, library.type.name)
    }

  fun getCustomHeaders(): List<ServerRequestHeader> =
    sharedPreferences
      .getString(KEY_CUSTOM_HEADERS, null)
      ?.let { customHeadersAdapter.fromJson(it) }
      ?: emptyList()

  fun saveCustomHeaders(headers: List<ServerRequestHeader>) =
    sharedPreferences.edit { putString(KEY_CUSTOM_HEADERS, customHeadersAdapter.toJson(headers)) }

  fun getSeekTime(): SeekTime =
    sharedPreferences
      .getString(KEY_SEEK_TIME, null)
      ?.let { moshi.adapter(SeekTime::class.java).fromJson(it) }
      ?: DEFAULT_SEEK_TIME

  fun saveSeekTime(seekTime: SeekTime) =
    sharedPreferences.edit { putString(KEY_SEEK_TIME, moshi.adapter(SeekTime::class.java).toJson(seekTime)) }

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
      remove(KEY_HOST)
      remove(KEY_USERNAME)
      remove(KEY_TOKEN)
      remove(KEY_REFRESH_TOKEN)
    }

  fun getLibraryOrdering(): LibraryOrderingConfiguration =
    sharedPreferences
      .getString(KEY_LIBRARY_ORDERING, null)
      ?.let { moshi.adapter(LibraryOrderingConfiguration::class.java).fromJson(it) }
      ?: DEFAULT_LIBRARY_ORDERING

  fun saveLibraryOrdering(configuration: LibraryOrderingConfiguration) =
    sharedPreferences.edit {
      putString(KEY_LIBRARY_ORDERING, moshi.adapter(LibraryOrderingConfiguration::class.java).toJson(configuration))
    }

  fun getEpisodeOrdering(): EpisodeOrderingOption =
    sharedPreferences
      .getString(KEY_EPISODE_ORDERING, null)
      ?.let { EpisodeOrderingOption.valueOf(it) }
      ?: EpisodeOrderingOption.PUBLISHED_AT

  fun saveEpisodeOrdering(option: EpisodeOrderingOption) =
    sharedPreferences.edit { putString(KEY_EPISODE_ORDERING, option.name) }

  private val customHeadersAdapter: JsonAdapter<List<ServerRequestHeader>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ServerRequestHeader::class.java))

  private val localUrlsAdapter: JsonAdapter<List<LocalUrl>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, LocalUrl::class.java))

  companion object {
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

    private val DEFAULT_SEEK_TIME = SeekTime(rewind = 10, forward = 30)

    private const val KEY_LIBRARY_ORDERING = "library_ordering"
    private val DEFAULT_LIBRARY_ORDERING =
      LibraryOrderingConfiguration(LibraryOrderingOption.TITLE, LibraryOrderingDirection.ASCENDING)

    private const val KEY_EPISODE_ORDERING = "episode_ordering"
  }
}
