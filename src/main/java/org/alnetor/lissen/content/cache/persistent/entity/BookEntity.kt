package org.alnetor.lissen.content.cache.persistent.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A book (or podcast episode) kept for offline use. Its files, chapters and progress live in
 * [BookFileEntity], [BookChapterEntity] and [MediaProgressEntity] and go with it on delete.
 *
 * Times: [duration] in seconds, [createdAt] and [updatedAt] in epoch milliseconds.
 */
@Entity(tableName = "detailed_books")
data class BookEntity(
  @PrimaryKey
  val id: String,
  val title: String,
  val subtitle: String?,
  val author: String?,
  val narrator: String?,
  val year: String?,
  @ColumnInfo(name = "abstract")
  val abstract: String?,
  val publisher: String?,
  val duration: Int,
  val libraryId: String?,
  val seriesJson: String?,
  val seriesNames: String?,
  val createdAt: Long,
  val updatedAt: Long,
) : Serializable
