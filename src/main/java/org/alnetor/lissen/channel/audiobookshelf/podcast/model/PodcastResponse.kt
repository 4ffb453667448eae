package org.alnetor.lissen.channel.audiobookshelf.podcast.model

/**
 * A show with its episodes, as GET api/items/{id} gives it.
 */
data class PodcastResponse(
  val id: String,
  val media: PodcastMedia,
)

data class PodcastMedia(
  val metadata: PodcastMetadata,
  val episodes: List<PodcastEpisodeResponse>,
)

/**
 * An episode; [publishedAt] is in milliseconds, [season] and [episode] are the numbers the feed
 * gives, as text.
 */
data class PodcastEpisodeResponse(
  val id: String,
  val title: String,
  val publishedAt: Long?,
  val season: String?,
  val episode: String?,
  val audioFile: PodcastAudioFileResponse?,
)

data class PodcastAudioFileResponse(
  val ino: String,
  val duration: Double,
  val mimeType: String,
  val metadata: PodcastAudioFileMetadata,
)

data class PodcastAudioFileMetadata(
  val filename: String,
  val size: Long?,
)
