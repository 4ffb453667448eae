/*
 * Holds a user's media progress list, which may be null or absent in JSON.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonClass
import org.alnetor.lissen.channel.audiobookshelf.common.model.MediaProgressResponse

@JsonClass(generateAdapter = true)
data class UserResponse(
  val mediaProgress: List<MediaProgressResponse>?,
)
