/*
 * Request body holding a bookmark's whole-number time and its title.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkRequest(
  val time: Int,
  val title: String,
)
