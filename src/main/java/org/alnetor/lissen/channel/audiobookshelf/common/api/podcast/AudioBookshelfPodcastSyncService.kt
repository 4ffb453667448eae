package org.alnetor.lissen.channel.audiobookshelf.common.api.podcast

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository
import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.ProgressSyncRequest
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.domain.PlaybackProgress

@Singleton
class AudioBookshelfPodcastSyncService @Inject constructor(
  private val dataRepository: AudioBookshelfRepository,
) {
  /**
   * Reports the progress of an episode to its listening session, which the server opened for that
   * episode: [PlaybackProgress.currentTime] is the time into the episode.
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
