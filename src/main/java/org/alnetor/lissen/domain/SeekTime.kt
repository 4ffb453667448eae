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

/**
 * The seconds the settings offer for rewind and for forward.
 */
val SEEK_TIMES = listOf(5, 10, 15, 30, 60)
