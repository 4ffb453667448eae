/*
 * Describes a book item as fetched, down to its audio files and chapters, for the book converter.
 * The audio file, chapter, series, author and narrator lists may be missing from the response.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import org.alnetor.lissen.channel.audiobookshelf.common.model.MediaProgressResponse

/**
 * A book item as GET /api/items/{id} gives it, with the user's progress.
 */
data class BookResponse(
  val id: String,
  val libraryId: String?,
  val media: BookMedia,
  val userMediaProgress: MediaProgressResponse?,
)

data class BookMedia(
  val metadata: BookMetadata,
  val audioFiles: List<BookAudioFileResponse>?,
  val chapters: List<LibraryChapterResponse>?,
)

data class BookMetadata(
  val title: String,
  val authors: List<BookAuthorResponse>?,
  val narrators: List<String>?,
  val series: List<LibrarySeriesResponse>?,
)

data class BookAuthorResponse(
  val id: String,
  val name: String,
)

/**
 * The ino becomes the id of the book file.
 */
data class BookAudioFileResponse(
  val ino: String,
  val duration: Double,
  val mimeType: String,
  val metadata: BookAudioFileMetadata,
)

/**
 * The size may be absent and then stays null in the book file.
 */
data class BookAudioFileMetadata(
  val filename: String,
  val size: Long?,
)

/**
 * The numeric id becomes a string chapter id; end minus start gives the chapter's duration.
 */
data class LibraryChapterResponse(
  val id: Int,
  val start: Double,
  val end: Double,
  val title: String,
)
