/*
 * Keeps only the session id and the item id of a newly opened listening session; the response's
 * episode id is dropped.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.playback.PlaybackSessionResponse
import org.alnetor.lissen.domain.PlaybackSession
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaybackSessionResponseConverter @Inject constructor() {
  fun apply(response: PlaybackSessionResponse): PlaybackSession =
    PlaybackSession(
      sessionId = response.id,
      itemId = response.libraryItemId,
    )
}
