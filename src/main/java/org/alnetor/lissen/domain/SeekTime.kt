package org.alnetor.lissen.domain

import com.squareup.moshi.JsonClass

/**
 * Seconds that the rewind and forward controls jump.
 */
@JsonClass(generateAdapter = true)
data class SeekTime(
  val rewind: Int,
  val forward: Int,
)
