package org.alnetor.lissen.ui.components

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository

/**
 * What an image of the app asks for to show the cover of a library item.
 */
data class BookCover(
  val bookId: String,
)

/**
 * Loads a [BookCover] through the media provider, which keeps the covers fetched from the server in
 * the cache folder.
 */
class BookCoverFetcherFactory(
  private val localCacheRepository: LocalCacheRepository,
  private val mediaChannel: LissenMediaProvider,
) : Fetcher.Factory<BookCover> {
  override fun create(
    data: BookCover,
    options: Options,
    imageLoader: ImageLoader,
  ): Fetcher = BookCoverFetcher(mediaChannel, data.bookId)
}

private class BookCoverFetcher(
  private val mediaChannel: LissenMediaProvider,
  private val bookId: String,
) : Fetcher {
  /**
   * Null (no image) when the server has no cover for the item or cannot be reached.
   */
  override suspend fun fetch(): FetchResult? =
    when (val cover = mediaChannel.fetchBookCover(bookId)) {
      is ApiResult.Success ->
        SourceFetchResult(
          source = ImageSource(cover.data.toOkioPath(), FileSystem.SYSTEM),
          mimeType = null,
          dataSource = DataSource.DISK,
        )
      is ApiResult.Error -> null
    }
}
