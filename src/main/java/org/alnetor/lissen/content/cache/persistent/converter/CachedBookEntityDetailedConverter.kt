/*
 * Rebuilds a full DetailedItem from a book row and its file, chapter and progress rows, the
 * reverse of what CachedBookRepository.cacheBook stores. Values the cache does not keep, namely
 * file sizes and podcast episode states, come back as null.
 */
package org.alnetor.lissen.content.cache.persistent.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.common.moshi
import org.alnetor.lissen.content.cache.persistent.entity.CachedBookEntity
import org.alnetor.lissen.domain.BookFile
import org.alnetor.lissen.domain.BookSeries
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.MediaProgress
import org.alnetor.lissen.domain.PlayingChapter

/**
 * A cached book as the player takes it: a chapter is available when its files are downloaded.
 */
@Singleton
class CachedBookEntityDetailedConverter @Inject constructor() {
  /**
   * A null seriesJson and JSON that parses to null both give an empty series list. Chapter indexes
   * follow the order of entity.chapters, so chapters read in start order at 0, 600 and 1200 get
   * the indexes 0, 1 and 2. A chapter is available exactly when its row is flagged isCached.
   */
  fun apply(entity: CachedBookEntity): DetailedItem =
    DetailedItem(
      id = entity.detailedBook.id,
      title = entity.detailedBook.title,
      author = entity.detailedBook.author,
      narrator = entity.detailedBook.narrator,
      series = entity.detailedBook.seriesJson?.let { seriesAdapter.fromJson(it) } ?: emptyList(),
      files =
        entity.files.map {
          BookFile(
            id = it.bookFileId,
            name = it.name,
            duration = it.duration,
            size = null,
            mimeType = it.mimeType,
          )
        },
      chapters =
        entity.chapters.mapIndexed { index, chapter ->
          PlayingChapter(
            available = chapter.isCached,
            podcastEpisodeState = null,
            duration = chapter.duration,
            start = chapter.start,
            end = chapter.end,
            title = chapter.title,
            id = chapter.bookChapterId,
            index = index,
          )
        },
      progress =
        entity.progress?.let {
          MediaProgress(currentTime = it.currentTime, isFinished = it.isFinished, lastUpdate = it.lastUpdate)
        },
      libraryId = entity.detailedBook.libraryId,
    )

  /**
   * CachedBookRepository writes seriesJson with this same adapter, so reading and writing use one
   * List<BookSeries> format.
   */
  companion object {
    val seriesAdapter: JsonAdapter<List<BookSeries>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookSeries::class.java))
  }
}
