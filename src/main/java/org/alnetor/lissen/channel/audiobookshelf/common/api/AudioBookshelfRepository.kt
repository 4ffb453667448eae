package org.alnetor.lissen.channel.audiobookshelf.common.api

import okhttp3.ResponseBody
import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackSessionResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackStartRequest
import org.alnetor.lissen.channel.audiobookshelf.library.model.BookResponse
import org.alnetor.lissen.channel.common.ApiResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioBookshelfRepository @Inject constructor(
  private val apiService: AudioBookShelfApiService,
) {
  suspend fun fetchLibraries(): ApiResult<LibrariesResponse> = apiService.fetchLibraries()

  suspend fun fetchBook(itemId: String): ApiResult<BookResponse> = apiService.fetchLibraryItem(itemId)

  suspend fun fetchBookCover(itemId: String): ApiResult<ResponseBody> = apiService.getItemCover(itemId)

  suspend fun startPlayback(
    itemId: String,
    episodeId: String?,
    request: PlaybackStartRequest,
  ): ApiResult<PlaybackSessionResponse> = apiService.startPlayback(itemId, episodeId, request)
}
