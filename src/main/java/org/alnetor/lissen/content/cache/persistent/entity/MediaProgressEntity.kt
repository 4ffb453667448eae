/*
 * Stores one book's playback position as a Room row keyed by bookId. The foreign key to
 * BookEntity.id cascades, so deleting a book also deletes its row.
 */
package org.alnetor.lissen.content.cache.persistent.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Entity(
  tableName = "media_progress",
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
data class MediaProgressEntity(
  @PrimaryKey
  val bookId: String,
  val currentTime: Double,
  val isFinished: Boolean,
  val lastUpdate: Long,
) : Serializable
