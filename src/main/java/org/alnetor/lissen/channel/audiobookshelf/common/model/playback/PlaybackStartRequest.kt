/*
 * Describes the player when playback starts: the device, the mime types it accepts, and whether to
 * force transcoding or direct play.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackStartRequest(
  val deviceInfo: DeviceInfo,
  val supportedMimeTypes: List<String>,
  val mediaPlayer: String,
  val forceTranscode: Boolean,
  val forceDirectPlay: Boolean,
)
