package org.alnetor.lissen.channel.audiobookshelf.common.model.user

/**
 * A library item on a shelf: [id] is the item's, [media] carries its title and author.
 */
data class PersonalizedFeedItemResponse(
  val id: String,
  val media: PersonalizedFeedItemMediaResponse,
)
