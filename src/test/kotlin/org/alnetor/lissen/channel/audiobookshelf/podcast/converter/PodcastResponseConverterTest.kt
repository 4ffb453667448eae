/*
 * Checks the episode order that PodcastResponseConverter gives for each EpisodeOrderingOption,
 * using one podcast with four episodes. One of them, "D", has no date, season or episode number.
 * The test reads the order as the episode titles joined into one string.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.converter

import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastAudioFileMetadata
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastAudioFileResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastEpisodeResponse
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastMedia
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastMetadata
import org.alnetor.lissen.channel.audiobookshelf.podcast.model.PodcastResponse
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.junit.Assert.assertEquals
import org.junit.Test

class PodcastResponseConverterTest {
  /**
   * The title is used for two constructor fields, and each episode gets a one-second audio file
   * named by `file`.
   */
  private fun episode(
    title: String,
    publishedAt: Long?,
    season: String?,
    episode: String?,
    file: String,
  ) = PodcastEpisodeResponse(title, title, publishedAt, season, episode, PodcastAudioFileResponse(file, 1.0, "audio/wav", PodcastAudioFileMetadata(file, null)))

  /**
   * Titles, seasons, numbers and file names are shuffled so that each option gives a different
   * order.
   */
  private val response =
    PodcastResponse(
      "pod",
      PodcastMedia(
        PodcastMetadata("Show", null),
        listOf(
          episode("b", 300, "2", "10", "c.mp3"),
          episode("D", null, null, null, "a.mp3"),
          episode("a", 100, "10", "1", "d.mp3"),
          episode("c", 200, "2", "2", "b.mp3"),
        ),
      ),
    )

  @Test
  fun `episodes come newest first, or ascending by title, season then episode, episode or file name, numbers as numbers and the missing last`() {
    val order = { option: EpisodeOrderingOption ->
      PodcastResponseConverter().apply(response, option).episodes.joinToString("") { it.title }
    }

    // Newest first by publishedAt: b 300, c 200, a 100, and D with no date comes last.
    assertEquals("bcaD", order(EpisodeOrderingOption.PUBLISHED_AT))
    // "D" comes last only if case is ignored, since by plain code point 'D' sorts before 'a'.
    assertEquals("abcD", order(EpisodeOrderingOption.TITLE))
    // Seasons compared as numbers put "2" before "10"; c and b share season 2 and are split by
    // episode 2 before 10; D comes last.
    assertEquals("cbaD", order(EpisodeOrderingOption.SEASON))
    // Episodes 1, 2 and 10 as numbers give a, c, b, where text order would put "10" before "2".
    assertEquals("acbD", order(EpisodeOrderingOption.EPISODE))
    // File names a.mp3, b.mp3, c.mp3 and d.mp3 belong to D, c, b and a.
    assertEquals("Dcba", order(EpisodeOrderingOption.FILE_NAME))
  }
}
