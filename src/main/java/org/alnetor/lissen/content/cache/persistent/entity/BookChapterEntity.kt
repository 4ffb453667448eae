package org.alnetor.lissen.content.cache.persistent.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * id defaults to 0 when absent; every other property must be present.
 */
@JsonClass(generateAdapter = true)
data class BookChapterEntity(
  val id: Long = 0,
  val bookChapterId: String,
  val duration: Double,
  val start: Double,
  val end: Double,
  val title: String,
  val bookId: String,
  val isCached: Boolean,
) : Serializable
