package org.alnetor.lissen.content.cache.temporary

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where the covers fetched from the server are kept: in the app's cache folder, which the system
 * may clear.
 */
@Singleton
class ShortTermCacheStorageProperties @Inject constructor(
  @ApplicationContext private val context: Context,
) {
  fun provideCoverCacheFolder(): File = File(context.cacheDir, COVER_CACHE_FOLDER)

  fun provideCoverPath(itemId: String): File = File(provideCoverCacheFolder(), itemId)

  companion object {
    private const val COVER_CACHE_FOLDER = "covers"
  }
}
