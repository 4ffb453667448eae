/*
 * Maps the app's library ordering to the sort key and descending flag that the server's book
 * listing takes.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.converter

import org.alnetor.lissen.common.LibraryOrderingConfiguration
import org.alnetor.lissen.common.LibraryOrderingDirection
import org.alnetor.lissen.common.LibraryOrderingOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryOrderingRequestConverter @Inject constructor() {
  /**
   * The server's sort key and its `desc` flag ("1" for descending) for [configuration].
   */
  fun apply(configuration: LibraryOrderingConfiguration): Pair<String, String> {
    // Keys are field paths on the server's book items; podcast libraries use other keys for author
    // and duration.
    val sort =
      when (configuration.option) {
        LibraryOrderingOption.TITLE -> "media.metadata.title"
        LibraryOrderingOption.AUTHOR -> "media.metadata.authorName"
        LibraryOrderingOption.CREATED_AT -> "addedAt"
        LibraryOrderingOption.DURATION -> "media.duration"
      }
    // The flag is a string, "1" for descending and "0" for ascending; for example, newest added
    // first gives ("addedAt", "1").
    val desc =
      when (configuration.direction) {
        LibraryOrderingDirection.ASCENDING -> "0"
        LibraryOrderingDirection.DESCENDING -> "1"
      }
    return sort to desc
  }
}
