package org.alnetor.lissen.persistence.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import org.alnetor.lissen.domain.SeekTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LissenSharedPreferences @Inject constructor(
  @ApplicationContext context: Context,
) {
  private val sharedPreferences: SharedPreferences =
    context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

  private val moshi: Moshi = Moshi.Builder().build()

  fun hasCredentials(): Boolean = getHost() != null && getUsername() != null

  fun getHost(): String? = sharedPreferences.getString(KEY_HOST, null)

  fun saveHost(host: String) = sharedPreferences.edit { putString(KEY_HOST, host) }

  fun getUsername(): String? = sharedPreferences.getString(KEY_USERNAME, null)

  fun saveUsername(username: String) = sharedPreferences.edit { putString(KEY_USERNAME, username) }

  fun getSeekTime(): SeekTime =
    sharedPreferences
      .getString(KEY_SEEK_TIME, null)
      ?.let { moshi.adapter(SeekTime::class.java).fromJson(it) }
      ?: DEFAULT_SEEK_TIME

  fun saveSeekTime(seekTime: SeekTime) =
    sharedPreferences.edit { putString(KEY_SEEK_TIME, moshi.adapter(SeekTime::class.java).toJson(seekTime)) }

  companion object {
    private const val PREFERENCES_NAME = "secure_prefs"
    private const val KEY_HOST = "host"
    private const val KEY_USERNAME = "username"
    private const val KEY_SEEK_TIME = "seek_time"

    private val DEFAULT_SEEK_TIME = SeekTime(rewind = 10, forward = 30)
  }
}
