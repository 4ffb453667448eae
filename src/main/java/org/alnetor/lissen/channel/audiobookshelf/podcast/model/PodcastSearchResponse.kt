package org.alnetor.lissen.channel.audiobookshelf.podcast.model

/**
 * GET api/libraries/{id}/search of a podcast library: the shows whose title matches.
 */
data class PodcastSearchResponse(
  val podcast: List<PodcastSearchItemResponse>,
)

data class PodcastSearchItemResponse(
  val libraryItem: PodcastItem,
)
