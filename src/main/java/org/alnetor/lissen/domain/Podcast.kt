package org.alnetor.lissen.domain

/**
 * A show of a podcast library with its episodes, in the order chosen for episodes.
 */
data class Podcast(
  val id: String,
  val title: String,
  val author: String?,
  val episodes: List<PodcastEpisode>,
)

data class PodcastEpisode(
  val id: String,
  val title: String,
  val publishedAt: Long?,
)
