/*
 * Holds the listening time and current playback position sent during progress sync.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressSyncRequest(
  val timeListened: Int,
  val currentTime: Double,
)
