package org.alnetor.lissen.content.cache.persistent.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi resolves this type's adapter as MediaProgressEntityJsonAdapter, so the two must match.
 */
@JsonClass(generateAdapter = true)
data class MediaProgressEntity(
  val bookId: String,
  val currentTime: Double,
  val isFinished: Boolean,
  val lastUpdate: Long,
) : Serializable
