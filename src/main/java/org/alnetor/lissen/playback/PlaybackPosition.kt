package org.alnetor.lissen.playback

import org.alnetor.lissen.domain.DetailedItem

/**
 * The file that plays [position] seconds into the book, and the milliseconds into that file.
 */
fun DetailedItem.fileAt(position: Double): Pair<Int, Long> {
  var fileStart = 0.0
  files.forEachIndexed { index, file ->
    if (position < fileStart + file.duration) return index to ((position - fileStart) * 1000).toLong()
    fileStart += file.duration
  }
  return files.lastIndex.coerceAtLeast(0) to ((files.lastOrNull()?.duration ?: 0.0) * 1000).toLong()
}

/**
 * Seconds into the book at [positionMs] milliseconds into its file [fileIndex].
 */
fun DetailedItem.positionAt(
  fileIndex: Int,
  positionMs: Long,
): Double = files.take(fileIndex).sumOf { it.duration } + positionMs / 1000.0
