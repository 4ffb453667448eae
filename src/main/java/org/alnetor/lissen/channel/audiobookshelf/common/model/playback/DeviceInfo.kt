/*
 * Names the client and the device when playback is started.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback

data class DeviceInfo(
  val clientName: String,
  val deviceId: String,
  val deviceName: String,
)
