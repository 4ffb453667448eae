package org.alnetor.lissen.domain

/**
 * An item of a library as its list shows it; the cover is fetched by [id].
 */
data class Book(
  val id: String,
  val title: String,
  val author: String?,
)
