/*
 * A series of an item; serialNumber is text and may be absent.
 */
package org.alnetor.lissen.domain

data class BookSeries(
  val serialNumber: String?,
  val name: String,
  val id: String,
)
