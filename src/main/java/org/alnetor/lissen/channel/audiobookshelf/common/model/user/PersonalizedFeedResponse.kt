package org.alnetor.lissen.channel.audiobookshelf.common.model.user

/**
 * One shelf of GET api/libraries/{id}/personalized, e.g. "continue-listening".
 */
data class PersonalizedFeedResponse(
  val id: String,
  val entities: List<PersonalizedFeedItemResponse>,
)
