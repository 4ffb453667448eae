/*
 * Pairs an id string with its metadata object, and both are required.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedFeedItemMediaResponse(
  val id: String,
  val metadata: PersonalizedFeedItemMetadataResponse,
)
