package org.alnetor.lissen.domain

/**
 * An item the user listened to lately, as the recent-listening shelf shows it.
 */
data class RecentBook(
  val id: String,
  val title: String,
  val author: String?,
)
