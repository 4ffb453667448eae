package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository
import org.alnetor.lissen.domain.AllItemsDownloadOption
import org.alnetor.lissen.domain.CacheState
import org.alnetor.lissen.domain.CacheStatus
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.DownloadOption
import org.alnetor.lissen.domain.NumberItemDownloadOption
import org.alnetor.lissen.domain.PlayingChapter
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

/**
 * Downloads books, or some of their chapters, into the folder of [OfflineBookStorageProperties] and
 * keeps them in the local cache; removes them again.
 */
@Singleton
class ContentCachingManager @Inject constructor(
  @ApplicationContext private val context: Context,
  private val bookRepository: CachedBookRepository,
  private val libraryRepository: CachedLibraryRepository,
  private val properties: OfflineBookStorageProperties,
  private val requestHeadersProvider: RequestHeadersProvider,
  private val preferences: LissenSharedPreferences,
) {
  private val httpClient = OkHttpClient()

  /**
   * Downloads the files that play the chapters [option] takes of [mediaItem] (from [position]
   * seconds on), and its cover, from the server of [mediaProvider]; files downloaded before are
   * kept. Then stores the book. Emits the progress, and last [CacheStatus.Completed] or
   * [CacheStatus.Error].
   */
  fun cacheMediaItem(
    mediaItem: DetailedItem,
    option: DownloadOption,
    position: Double,
    mediaProvider: LissenMediaProvider,
  ): Flow<CacheState> =
    flow {
      val files = option.chaptersOf(mediaItem, position).flatMap { mediaItem.filesOf(it) }.distinct()
      emit(CacheState(CacheStatus.Caching))

      cacheCover(mediaItem.id, mediaProvider)
      files.forEachIndexed { index, file ->
        val target = properties.provideMediaCachePath(mediaItem.id, file.id)
        if (!target.exists()) download(mediaProvider.provideFileUri(mediaItem.id, file.id), target)
        emit(CacheState(CacheStatus.Caching, (index + 1).toDouble() / files.size))
      }

      bookRepository.cacheBook(mediaItem)
      emit(CacheState(CacheStatus.Completed, 1.0))
    }.catch { emit(CacheState(CacheStatus.Error)) }
      .flowOn(Dispatchers.IO)

  /**
   * Removes the book from the local cache, its files included.
   */
  suspend fun dropCache(bookId: String) = bookRepository.removeBook(bookId)

  private fun DownloadOption.chaptersOf(
    mediaItem: DetailedItem,
    position: Double,
  ): List<PlayingChapter> =
    when (this) {
      AllItemsDownloadOption -> mediaItem.chapters
      is NumberItemDownloadOption -> mediaItem.chapters.filter { it.end > position }.take(itemsNumber)
    }

  /**
   * A book without a cover on the server stays without one.
   */
  private suspend fun cacheCover(
    bookId: String,
    mediaProvider: LissenMediaProvider,
  ) {
    val target = properties.provideBookCoverPath(bookId)
    if (target.exists()) return

    val cover = mediaProvider.fetchBookCover(bookId) as? ApiResult.Success ?: return
    cover.data.copyTo(partOf(target), overwrite = true).renameTo(target)
  }

  /**
   * Writes beside [target] and then moves the file there, so that a file in its place is whole.
   */
  private fun download(
    uri: Uri,
    target: File,
  ) {
    val request =
      Request
        .Builder()
        .url(uri.toString())
        .apply {
          requestHeadersProvider.fetchRequestHeaders().forEach { header(it.name, it.value) }
          preferences.getToken()?.let { header("Authorization", "Bearer $it") }
        }.build()

    httpClient.newCall(request).execute().use { response ->
      if (!response.isSuccessful) throw IOException("${response.code} for $uri")
      val part = partOf(target)
      response.body!!.byteStream().use { input -> part.outputStream().use { input.copyTo(it) } }
      part.renameTo(target)
    }
  }

  private fun partOf(target: File): File = File(target.parentFile!!.apply { mkdirs() }, "${target.name}.part")
}
