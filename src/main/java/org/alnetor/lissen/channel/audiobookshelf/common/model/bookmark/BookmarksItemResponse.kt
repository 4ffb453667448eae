/*
 * One returned bookmark: its library item id, fractional time, title and createdAt value.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarksItemResponse(
  val libraryItemId: String,
  val time: Double,
  val title: String,
  val createdAt: Long,
)
