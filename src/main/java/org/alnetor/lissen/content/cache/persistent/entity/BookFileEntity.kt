package org.alnetor.lissen.content.cache.persistent.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An audio file of a cached book; [bookFileId] is the server's id of the file, [duration] in
 * seconds.
 */
@Entity(
  tableName = "book_files",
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
data class BookFileEntity(
  @PrimaryKey(autoGenerate = true)
  val id: Long = 0,
  val bookFileId: String,
  val name: String,
  val duration: Double,
  val mimeType: String,
  val bookId: String,
) : Serializable
