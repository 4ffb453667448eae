/*
 * Supplies app-wide media objects to Hilt: a playback cache of up to 512 MiB in the cache folder,
 * and an ExoPlayer for speech that handles audio focus and takes its seek steps from the stored
 * settings.
 */
package org.alnetor.lissen.playback

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import java.io.File
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MediaModule {
  private const val MEDIA_CACHE_FOLDER = "playback_cache"
  /**
   * 512 × 1024 × 1024 = 536,870,912 bytes; past that, the evictor drops the least recently used
   * cached data.
   */
  private const val MEDIA_CACHE_SIZE = 512L * 1024 * 1024

  /**
   * Singleton because SimpleCache allows only one instance to use a folder at a time.
   */
  @Provides
  @Singleton
  fun provideMediaCache(
    @ApplicationContext context: Context,
  ): Cache =
    SimpleCache(
      File(context.cacheDir, MEDIA_CACHE_FOLDER),
      LeastRecentlyUsedCacheEvictor(MEDIA_CACHE_SIZE),
      StandaloneDatabaseProvider(context),
    )

  @Provides
  @Singleton
  fun provideExoPlayer(
    @ApplicationContext context: Context,
    preferences: LissenSharedPreferences,
  ): ExoPlayer {
    // Read once, when the player is built; a seek time saved later does not change these
    // increments.
    val seekTime = preferences.getSeekTime()

    // The true flag lets the player handle audio focus itself, and noisy handling pauses when
    // output becomes noisy, such as when headphones are unplugged. Seconds become milliseconds,
    // e.g. 30 becomes 30,000.
    return ExoPlayer
      .Builder(context)
      .setAudioAttributes(
        AudioAttributes
          .Builder()
          .setUsage(C.USAGE_MEDIA)
          .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
          .build(),
        true,
      ).setHandleAudioBecomingNoisy(true)
      .setSeekBackIncrementMs(seekTime.rewind * 1000L)
      .setSeekForwardIncrementMs(seekTime.forward * 1000L)
      .build()
  }
}
