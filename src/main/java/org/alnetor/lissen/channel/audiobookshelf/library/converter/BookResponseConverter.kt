/*
 * Turns a fetched book into the detailed item the player uses: its metadata, its audio files and
 * chapters in server order, and the user's progress. A chapter's duration is end minus start, so
 * 120.0 to 300.5 gives 180.5, and its index is its place in the list. Missing file, chapter or
 * series lists give empty lists.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.converter

import org.alnetor.lissen.channel.audiobookshelf.library.model.BookResponse
import org.alnetor.lissen.domain.BookFile
import org.alnetor.lissen.domain.BookSeries
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.MediaProgress
import org.alnetor.lissen.domain.PlayingChapter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookResponseConverter @Inject constructor() {
  /**
   * Authors are joined by name with ", ", and narrators the same way; a missing or empty list
   * gives null rather than an empty string.
   */
  fun apply(item: BookResponse): DetailedItem =
    DetailedItem(
      id = item.id,
      title = item.media.metadata.title,
      author = item.media.metadata.authors?.joinToString(", ") { it.name }?.ifEmpty { null },
      narrator = item.media.metadata.narrators?.joinToString(", ")?.ifEmpty { null },
      series =
        item.media.metadata.series.orEmpty().map {
          BookSeries(serialNumber = it.sequence, name = it.name, id = it.id)
        },
      files =
        item.media.audioFiles.orEmpty().map {
          BookFile(
            id = it.ino,
            name = it.metadata.filename,
            duration = it.duration,
            size = it.metadata.size,
            mimeType = it.mimeType,
          )
        },
      chapters =
        item.media.chapters.orEmpty().mapIndexed { index, chapter ->
          PlayingChapter(
            available = true,
            podcastEpisodeState = null,
            duration = chapter.end - chapter.start,
            start = chapter.start,
            end = chapter.end,
            title = chapter.title,
            id = chapter.id.toString(),
            index = index,
          )
        },
      progress =
        item.userMediaProgress?.let {
          // Only the time, the finished flag and the update stamp carry over; when the response
          // has no progress, this stays null.
          MediaProgress(currentTime = it.currentTime, isFinished = it.isFinished, lastUpdate = it.lastUpdate)
        },
      libraryId = item.libraryId,
    )
}
