package org.alnetor.lissen.domain

/**
 * A book with what the player needs: its files, its chapters and the user's progress.
 */
data class DetailedItem(
  val id: String,
  val title: String,
  val author: String?,
  val narrator: String?,
  val series: List<BookSeries>,
  val files: List<BookFile>,
  val chapters: List<PlayingChapter>,
  val progress: MediaProgress?,
  val libraryId: String?,
)
