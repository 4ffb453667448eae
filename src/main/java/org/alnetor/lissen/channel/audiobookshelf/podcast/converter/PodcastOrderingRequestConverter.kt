package org.alnetor.lissen.channel.audiobookshelf.podcast.converter

import org.alnetor.lissen.common.LibraryOrderingConfiguration
import org.alnetor.lissen.common.LibraryOrderingDirection
import org.alnetor.lissen.common.LibraryOrderingOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PodcastOrderingRequestConverter @Inject constructor() {
  /**
   * The server's sort key of a podcast library and its `desc` flag ("1" for descending) for
   * [configuration]. A show has no duration of its own: its number of episodes stands for it.
   */
  fun apply(configuration: LibraryOrderingConfiguration): Pair<String, String> {
    val sort =
      when (configuration.option) {
        LibraryOrderingOption.TITLE -> "media.metadata.title"
        LibraryOrderingOption.AUTHOR -> "media.metadata.author"
        LibraryOrderingOption.CREATED_AT -> "addedAt"
        LibraryOrderingOption.DURATION -> "media.numTracks"
      }
    val desc =
      when (configuration.direction) {
        LibraryOrderingDirection.ASCENDING -> "0"
        LibraryOrderingDirection.DESCENDING -> "1"
      }
    return sort to desc
  }
}
