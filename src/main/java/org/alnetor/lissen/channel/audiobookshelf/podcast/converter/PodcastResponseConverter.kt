/*
 * Converts a fetched show either into a Podcast of episode summaries or into a DetailedItem that
 * the player reads as one long item. Both go through the same sorting step, so the same ordering
 * gives the episodes the same relative order in the list and in the playback chapters. The
 * detailed item keeps only episodes that have an audio file. Each one becomes one file and one
 * chapter, with chapter times laid end to end. It carries no progress, series or library id.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.converter

import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastEpisodeResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastResponse
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.alnetor.lissen.domain.BookFile
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.PlayingChapter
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
  ): Podcast =
    Podcast(
      id = response.id,
      title = response.media.metadata.title ?: "",
      author = response.media.metadata.author,
      episodes =
        sortEpisodes(response, ordering)
          .map { PodcastEpisode(id = it.id, title = it.title, publishedAt = it.publishedAt) },
    )

  /**
   * The show as the player takes it: its episodes, in the order of [ordering], play one after the
   * other as the chapters of one item.
   */
  fun toDetailedItem(
    response: PodcastResponse,
    ordering: EpisodeOrderingOption,
  ): DetailedItem {
    // Episodes without an audio file are dropped first, so the files, the chapters and their
    // indexes stay aligned.
    val episodes = sortEpisodes(response, ordering).filter { it.audioFile != null }
    // The starts are running sums of durations and number one more than the episodes: durations 60
    // and 90 give 0, 60 and 150, so chapter i spans starts[i] to starts[i+1].
    val starts = episodes.runningFold(0.0) { start, episode -> start + episode.audioFile!!.duration }

    return DetailedItem(
      id = response.id,
      title = response.media.metadata.title ?: "",
      author = response.media.metadata.author,
      narrator = null,
      series = emptyList(),
      files =
        episodes.map {
          // This is never null here, because of the filter above.
          val file = it.audioFile!!
          BookFile(id = file.ino, name = file.metadata.filename, duration = file.duration, size = file.metadata.size, mimeType = file.mimeType)
        },
      chapters =
        episodes.mapIndexed { index, episode ->
          PlayingChapter(
            available = true,
            podcastEpisodeState = null,
            duration = episode.audioFile!!.duration,
            start = starts[index],
            end = starts[index + 1],
            title = episode.title,
            id = episode.id,
            index = index,
            publishedAt = episode.publishedAt,
            season = episode.season,
            episode = episode.episode,
            fileName = episode.audioFile.metadata.filename,
          )
        },
      progress = null,
      libraryId = null,
    )
  }

  /**
   * Returns a sorted copy of the server's episode list; Kotlin's sort is stable, so ties keep the
   * server's order.
   */
  private fun sortEpisodes(
    response: PodcastResponse,
    ordering: EpisodeOrderingOption,
  ): List<PodcastEpisodeResponse> {
    val comparator: Comparator<PodcastEpisodeResponse> =
      when (ordering) {
        // Newest first; because nullsFirst runs under a descending compare, episodes without a
        // publication date end up last.
        EpisodeOrderingOption.PUBLISHED_AT -> compareByDescending(nullsFirst()) { it.publishedAt }
        // This compares lowercased titles as plain strings, so "Ep 10" sorts before "Ep 2".
        EpisodeOrderingOption.TITLE -> compareBy { it.title.lowercase() }
        // Season, then episode, compare as numbers: season "2" comes before "10", and a value that
        // is not a number counts as missing and sorts last.
        EpisodeOrderingOption.SEASON ->
          compareBy<PodcastEpisodeResponse, Int?>(nullsLast()) { it.season?.toIntOrNull() }
            .thenBy(nullsLast()) { it.episode?.toIntOrNull() }
        EpisodeOrderingOption.EPISODE -> compareBy(nullsLast()) { it.episode?.toIntOrNull() }
        // File names compare lowercased; episodes without a file sort last, though toDetailedItem
        // drops them anyway.
        EpisodeOrderingOption.FILE_NAME -> compareBy(nullsLast()) { it.audioFile?.metadata?.filename?.lowercase() }
      }

    return response.media.episodes.sortedWith(comparator)
  }
}
