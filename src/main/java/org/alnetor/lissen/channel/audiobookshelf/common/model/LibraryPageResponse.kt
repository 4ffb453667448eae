package org.alnetor.lissen.channel.audiobookshelf.common.model

/**
 * One page of GET api/libraries/{id}/items: [page] is 0-based, [total] counts the whole library.
 */
data class LibraryPageResponse<T>(
  val results: List<T>,
  val page: Int,
  val total: Int,
)
