package org.alnetor.lissen.domain

enum class CacheStatus {
  Caching,
  Completed,
  Error,
}

/**
 * Where the download of a book stands; [progress] from 0 to 1.
 */
data class CacheState(
  val status: CacheStatus,
  val progress: Double = 0.0,
)
