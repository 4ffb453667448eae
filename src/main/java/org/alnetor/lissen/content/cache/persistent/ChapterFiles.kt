package org.alnetor.lissen.content.cache.persistent

import org.alnetor.lissen.domain.BookFile
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.PlayingChapter

/**
 * The files of the book that play a part of [chapter] (the files play one after the other).
 */
fun DetailedItem.filesOf(chapter: PlayingChapter): List<BookFile> {
  var fileStart = 0.0
  return files.filter { file ->
    val start = fileStart
    fileStart += file.duration
    start < chapter.end && chapter.start < start + file.duration
  }
}
