package org.alnetor.lissen.content.cache.temporary

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import org.alnetor.lissen.channel.audiobookshelf.common.AudiobookshelfChannel
import org.alnetor.lissen.channel.common.ApiResult
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CachedCoverProvider @Inject constructor(
  @ApplicationContext private val context: Context,
  private val properties: ShortTermCacheStorageProperties,
) {
  /**
   * The cover of [itemId] from the cache folder, fetched from the server through [channel] the first
   * time. A cover is written beside its place and then moved there, so that a reader never sees half
   * of it.
   */
  suspend fun provideCover(
    channel: AudiobookshelfChannel,
    itemId: String,
  ): ApiResult<File> {
    val cover = properties.provideCoverPath(itemId)
    if (cover.exists()) return ApiResult.Success(cover)

    return channel
      .fetchBookCover(itemId)
      .map { stream ->
        cover.parentFile?.mkdirs()
        val part = File.createTempFile("cover", null, cover.parentFile)
        stream.use { input -> part.outputStream().use { input.copyTo(it) } }
        part.renameTo(cover)
        cover
      }
  }
}
