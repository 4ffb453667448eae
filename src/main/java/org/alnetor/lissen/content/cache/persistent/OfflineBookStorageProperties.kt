package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where the downloaded books are kept: a folder of the app's files per book, with its audio files
 * (named by their id on the server) and its cover.
 */
@Singleton
class OfflineBookStorageProperties @Inject constructor(
  @ApplicationContext private val context: Context,
) {
  fun baseFolder(): File = File(context.filesDir, MEDIA_CACHE_FOLDER)

  fun provideBookCache(bookId: String): File = File(baseFolder(), bookId)

  fun provideMediaCachePath(
    bookId: String,
    fileId: String,
  ): File = File(provideBookCache(bookId), fileId)

  fun provideBookCoverPath(bookId: String): File = File(provideBookCache(bookId), COVER_FILE)

  companion object {
    private const val MEDIA_CACHE_FOLDER = "media_cache"
    private const val COVER_FILE = "cover"
  }
}
