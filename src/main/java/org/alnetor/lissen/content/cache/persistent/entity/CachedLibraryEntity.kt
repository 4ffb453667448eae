/*
 * One library per row of the libraries table, keyed by id; Moshi can also read and write it as
 * JSON.
 */
package org.alnetor.lissen.content.cache.persistent.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import org.alnetor.lissen.domain.LibraryType
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Entity(tableName = "libraries")
data class CachedLibraryEntity(
  @PrimaryKey
  val id: String,
  val title: String,
  val type: LibraryType,
) : Serializable
