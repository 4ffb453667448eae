package org.alnetor.lissen.domain

/**
 * One page of a library: its items, its 0-based number and the number of items of the whole library.
 */
data class PagedItems<T>(
  val items: List<T>,
  val currentPage: Int,
  val totalItems: Int,
)
