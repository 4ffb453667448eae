/*
 * Turns a local playback position into the sync request for a book's listening session.
 * timeListened and currentTime are copied from PlaybackProgress unchanged, and the repository's
 * ApiResult is returned as it is.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.api.library

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.ProgressSyncRequest
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.domain.PlaybackProgress

/**
 * Keeps no state between calls.
 */
@Singleton
class AudioBookshelfLibrarySyncService @Inject constructor(
  private val dataRepository: AudioBookshelfRepository,
) {
  /**
   * Reports the progress of a book to its listening session.
   */
  suspend fun syncProgress(
    sessionId: String,
    progress: PlaybackProgress,
  ): ApiResult<Unit> =
    dataRepository.publishProgress(
      sessionId,
      ProgressSyncRequest(timeListened = progress.timeListened, currentTime = progress.currentTime),
    )
}
