package org.alnetor.lissen.domain

/**
 * An audio file of a book; the files play one after the other.
 */
data class BookFile(
  val id: String,
  val name: String,
  val duration: Double,
  val size: Long?,
  val mimeType: String,
)
