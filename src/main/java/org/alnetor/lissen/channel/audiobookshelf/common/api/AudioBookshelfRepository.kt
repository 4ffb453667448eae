package org.alnetor.lissen.channel.audiobookshelf.common.api

import org.alnetor.lissen.channel.audiobookshelf.common.model.connection.ConnectionInfoResponse
import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.channel.common.ApiResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioBookshelfRepository @Inject constructor(
  private val apiService: AudioBookShelfApiService,
) {
  suspend fun fetchLibraries(): ApiResult<LibrariesResponse> = apiService.fetchLibraries()

  suspend fun fetchConnectionInfo(): ApiResult<ConnectionInfoResponse> = apiService.fetchConnectionInfo()
}
