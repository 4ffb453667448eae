package org.alnetor.lissen.channel.audiobookshelf.podcast.converter

import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastEpisodeResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastResponse
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.alnetor.lissen.domain.Podcast
import org.alnetor.lissen.domain.PodcastEpisode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastResponseConverter @Inject constructor() {
  /**
   * The show with its episodes in the order of [ordering]: the newest first by publication, else
   * ascending by title, by season (then episode), by episode number or by file name. Season and
   * episode compare as numbers; episodes without one come last.
   */
  fun apply(
    response: PodcastResponse,
    ordering: EpisodeOrderingOption,
  ): Podcast {
    val comparator: Comparator<PodcastEpisodeResponse> =
      when (ordering) {
        EpisodeOrderingOption.PUBLISHED_AT -> compareByDescending(nullsFirst()) { it.publishedAt }
        EpisodeOrderingOption.TITLE -> compareBy { it.title.lowercase() }
        EpisodeOrderingOption.SEASON ->
          compareBy<PodcastEpisodeResponse, Int?>(nullsLast()) { it.season?.toIntOrNull() }
            .thenBy(nullsLast()) { it.episode?.toIntOrNull() }
        EpisodeOrderingOption.EPISODE -> compareBy(nullsLast()) { it.episode?.toIntOrNull() }
        EpisodeOrderingOption.FILE_NAME -> compareBy(nullsLast()) { it.audioFile?.metadata?.filename?.lowercase() }
      }

    return Podcast(
      id = response.id,
      title = response.media.metadata.title ?: "",
      author = response.media.metadata.author,
      episodes =
        response.media.episodes
          .sortedWith(comparator)
          .map { PodcastEpisode(id = it.id, title = it.title, publishedAt = it.publishedAt) },
    )
  }
}
