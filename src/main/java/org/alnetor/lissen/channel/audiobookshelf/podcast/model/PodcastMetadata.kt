/*
 * A show's title and author; either may be null, and search results then use an empty title.
 */
package org.alnetor.lissen.channel.audiobookshelf.podcast.model

data class PodcastMetadata(
  val title: String?,
  val author: String?,
)
