package org.alnetor.lissen.channel.audiobookshelf.podcast.model

/**
 * A show as a podcast library's pages and its search give it.
 */
data class PodcastItem(
  val id: String,
  val media: PodcastItemMedia,
)

data class PodcastItemMedia(
  val metadata: PodcastMetadata,
)
