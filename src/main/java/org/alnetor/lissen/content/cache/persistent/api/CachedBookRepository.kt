/*
 * Keeps a downloaded book in two places that must agree: rows in the database through
 * CachedBookDao, and audio files and a cover in the book's folder from
 * OfflineBookStorageProperties. cacheBook writes the rows and reads the disk to mark which
 * chapters are playable, so the chapter flags show the files present when it runs. removeBook
 * deletes both the rows and the folder. Reads go through the DAO and then one of three converters,
 * depending on whether the caller needs a list entry, a full item or a recent entry.
 */
package org.alnetor.lissen.content.cache.persistent.api

import android.net.Uri
import androidx.core.net.toUri
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.OfflineBookStorageProperties
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityConverter
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityDetailedConverter
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityRecentConverter
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao
import org.alnetor.lissen.content.cache.persistent.entity.BookChapterEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookFileEntity
import org.alnetor.lissen.content.cache.persistent.entity.MediaProgressEntity
import org.alnetor.lissen.content.cache.persistent.filesOf
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.MediaProgress
import org.alnetor.lissen.domain.PagedItems
import org.alnetor.lissen.domain.RecentBook
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

/**
 * The downloaded books: their rows in the database and their files in the folder of
 * [OfflineBookStorageProperties].
 */
@Singleton
class CachedBookRepository @Inject constructor(
  private val bookDao: CachedBookDao,
  private val properties: OfflineBookStorageProperties,
  private val cachedBookEntityConverter: CachedBookEntityConverter,
  private val cachedBookEntityDetailedConverter: CachedBookEntityDetailedConverter,
  private val cachedBookEntityRecentConverter: CachedBookEntityRecentConverter,
  private val preferences: LissenSharedPreferences,
) {
  /**
   * The downloaded file, or null when it is not downloaded.
   */
  fun provideFileUri(
    bookId: String,
    fileId: String,
  ): Uri? =
    properties
      .provideMediaCachePath(bookId, fileId)
      .takeIf { it.exists() }
      ?.toUri()

  /**
   * Null when no cover file exists in the book's folder.
   */
  fun provideBookCover(bookId: String): File? = properties.provideBookCoverPath(bookId).takeIf { it.exists() }

  /**
   * Stores [book] with all its files and chapters; a chapter counts as cached when all the files
   * that play it are downloaded.
   */
  suspend fun cacheBook(book: DetailedItem) {
    // Both createdAt and updatedAt take this time. The update branch of upsertBook rewrites
    // createdAt too, so a book cached again carries the time of its latest cacheBook.
    val now = System.currentTimeMillis()
    // Existence is checked when cacheBook runs. A file downloaded later leaves its chapter marked
    // uncached until cacheBook runs again. Since all() over no files is true, a chapter that
    // filesOf maps to no files counts as cached.
    val downloaded = { fileId: String -> properties.provideMediaCachePath(book.id, fileId).exists() }

    // The duration is the sum of the file durations, cut to an Int: files of 1800.6 and 1200.7
    // give 3001. Series are stored twice, as JSON to read back and as names joined by ", ", so
    // series A and B become "A, B". Subtitle, year, abstract and publisher are always written as
    // null here.
    bookDao.upsertCachedBook(
      book =
        BookEntity(
          id = book.id,
          title = book.title,
          subtitle = null,
          author = book.author,
          narrator = book.narrator,
          year = null,
          abstract = null,
          publisher = null,
          duration = book.files.sumOf { it.duration }.toInt(),
          libraryId = book.libraryId,
          seriesJson = CachedBookEntityDetailedConverter.seriesAdapter.toJson(book.series),
          seriesNames = book.series.joinToString(", ") { it.name },
          createdAt = now,
          updatedAt = now,
        ),
      files =
        book.files.map {
          // The id is left at its default, so the database assigns a new one on each insert.
          BookFileEntity(bookFileId = it.id, name = it.name, duration = it.duration, mimeType = it.mimeType, bookId = book.id)
        },
      chapters =
        book.chapters.map { chapter ->
          BookChapterEntity(
            bookChapterId = chapter.id,
            duration = chapter.duration,
            start = chapter.start,
            end = chapter.end,
            title = chapter.title,
            bookId = book.id,
            isCached = book.filesOf(chapter).all { downloaded(it.id) },
          )
        },
      progress = book.progress?.toEntity(book.id),
    )
  }

  /**
   * Removes the book's rows and its folder with the files.
   */
  suspend fun removeBook(bookId: String) {
    // deleteRecursively removes the audio files and the cover together, since both live in the
    // same folder.
    bookDao.deleteBook(bookId)
    properties.provideBookCache(bookId).deleteRecursively()
  }

  /**
   * Keeps the progress of a cached book; for other books nothing is stored.
   */
  suspend fun syncProgress(
    bookId: String,
    progress: MediaProgress,
  ) {
    // Without a detailed_books row nothing is written. Otherwise the new progress replaces the
    // stored one whatever their lastUpdate values, unlike in upsertCachedBook.
    if (bookDao.fetchBook(bookId) == null) return
    bookDao.upsertMediaProgress(progress.toEntity(bookId))
  }

  /**
   * Maps the domain progress to its row, keyed by the book id.
   */
  private fun MediaProgress.toEntity(bookId: String) =
    MediaProgressEntity(bookId = bookId, currentTime = currentTime, isFinished = isFinished, lastUpdate = lastUpdate)

  /**
   * Null when the book has no row; otherwise the book is built from all four of its tables.
   */
  suspend fun fetchBook(bookId: String): DetailedItem? = bookDao.fetchCachedBook(bookId)?.let { cachedBookEntityDetailedConverter.apply(it) }

  /**
   * Every cached book, of all libraries, by title.
   */
  suspend fun fetchCachedBooks(): List<DetailedItem> = bookDao.fetchAllBooks().mapNotNull { fetchBook(it.id) }

  /**
   * pageNumber counts from 0, so page 2 of size 20 reads rows 41 to 60 in title order. totalItems
   * counts all the books of the library, not only this page.
   */
  suspend fun fetchBooks(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
  ): PagedItems<Book> =
    PagedItems(
      items = bookDao.fetchLibraryBooks(libraryId, pageSize, pageNumber * pageSize).map { cachedBookEntityConverter.apply(it) },
      currentPage = pageNumber,
      totalItems = bookDao.countLibraryBooks(libraryId),
    )

  /**
   * Matches the query anywhere in the title or the author, and returns at most limit books in
   * title order.
   */
  suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): List<Book> = bookDao.searchBooks(libraryId, query, limit).map { cachedBookEntityConverter.apply(it) }

  /**
   * At most RECENT_BOOKS_LIMIT unfinished books of the library, the most recently updated first.
   */
  suspend fun fetchRecentBooks(libraryId: String): List<RecentBook> =
    bookDao.fetchRecentBooks(libraryId, RECENT_BOOKS_LIMIT).map { cachedBookEntityRecentConverter.apply(it) }

  companion object {
    private const val RECENT_BOOKS_LIMIT = 10
  }
}
