/*
 * Defines the Room row for one chapter of a book, tied to its parent book by bookId, and marks it
 * for Moshi JSON and Java serialization.
 */
package org.alnetor.lissen.content.cache.persistent.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Deleting a BookEntity row also deletes its chapters through the cascade, the bookId index serves
 * that lookup, and an id of 0 lets Room assign the key on insert.
 */
@JsonClass(generateAdapter = true)
@Entity(
  tableName = "book_chapters",
  foreignKeys = [
    ForeignKey(
      entity = BookEntity::class,
      parentColumns = ["id"],
      childColumns = ["bookId"],
      onDelete = ForeignKey.CASCADE,
    ),
  ],
  indices = [Index(value = ["bookId"])],
)
data class BookChapterEntity(
  @PrimaryKey(autoGenerate = true)
  val id: Long = 0,
  val bookChapterId: String,
  val duration: Double,
  val start: Double,
  val end: Double,
  val title: String,
  val bookId: String,
  val isCached: Boolean,
) : Serializable
