/*
 * Holds a required title, with a subtitle and an author name that may each be null.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedFeedItemMetadataResponse(
  val title: String,
  val subtitle: String?,
  val authorName: String?,
)
