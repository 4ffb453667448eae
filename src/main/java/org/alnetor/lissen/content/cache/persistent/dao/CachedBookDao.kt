/*
 * Room DAO for the book cache. A whole book is written through upsertCachedBook, which replaces
 * its file and chapter rows and keeps the progress row that has the later lastUpdate. Reads either
 * assemble one book with all its rows in fetchCachedBook, or list bare BookEntity rows for paging,
 * searching and recent books.
 */
package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import org.alnetor.lissen.content.cache.persistent.entity.BookChapterEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookFileEntity
import org.alnetor.lissen.content.cache.persistent.entity.CachedBookEntity
import org.alnetor.lissen.content.cache.persistent.entity.MediaProgressEntity

/**
 * Access to the cached books: detailed_books with their book_files, book_chapters and
 * media_progress rows.
 */
@Dao
interface CachedBookDao {
  /**
   * Stores [book] with [files] and [chapters] in place of the ones stored before, and [progress]
   * unless the stored progress is newer.
   */
  @Transaction
  suspend fun upsertCachedBook(
    book: BookEntity,
    files: List<BookFileEntity>,
    chapters: List<BookChapterEntity>,
    progress: MediaProgressEntity?,
  ) {
    // The book row is written first, so that the file and chapter rows inserted next have a parent
    // row to refer to.
    upsertBook(book)
    // Deleting before inserting makes the stored lists match the new ones exactly. Without it,
    // each call would add another copy, since new rows get fresh ids.
    deleteBookFiles(book.id)
    insertBookFiles(files)
    deleteBookChapters(book.id)
    insertBookChapters(chapters)

    // For example, with a stored lastUpdate of 200, a new progress at 150 keeps the stored row,
    // while one at 250 replaces it. A null progress leaves the stored row as it is.
    val stored = fetchMediaProgress(book.id)
    if (progress != null && (stored == null || stored.lastUpdate < progress.lastUpdate)) upsertMediaProgress(progress)
  }

  @Transaction
  suspend fun fetchCachedBook(bookId: String): CachedBookEntity? {
    // With no book row, the other three reads are skipped and null is returned.
    val book = fetchBook(bookId) ?: return null
    return CachedBookEntity(book, fetchBookFiles(bookId), fetchBookChapters(bookId), fetchMediaProgress(bookId))
  }

  @Upsert
  suspend fun upsertBook(book: BookEntity)

  /**
   * A plain insert aborts on a conflicting row; upsertCachedBook clears the book's rows first.
   */
  @Insert
  suspend fun insertBookFiles(files: List<BookFileEntity>)

  @Insert
  suspend fun insertBookChapters(chapters: List<BookChapterEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertMediaProgress(progress: MediaProgressEntity)

  @Query("DELETE FROM book_files WHERE bookId = :bookId")
  suspend fun deleteBookFiles(bookId: String)

  @Query("DELETE FROM book_chapters WHERE bookId = :bookId")
  suspend fun deleteBookChapters(bookId: String)

  @Query("SELECT * FROM detailed_books WHERE id = :bookId")
  suspend fun fetchBook(bookId: String): BookEntity?

  @Query("SELECT * FROM book_files WHERE bookId = :bookId ORDER BY id")
  suspend fun fetchBookFiles(bookId: String): List<BookFileEntity>

  @Query("SELECT * FROM book_chapters WHERE bookId = :bookId ORDER BY start")
  suspend fun fetchBookChapters(bookId: String): List<BookChapterEntity>

  @Query("SELECT * FROM media_progress WHERE bookId = :bookId")
  suspend fun fetchMediaProgress(bookId: String): MediaProgressEntity?

  @Query("SELECT * FROM detailed_books ORDER BY title")
  suspend fun fetchAllBooks(): List<BookEntity>

  /**
   * offset counts rows, not pages.
   */
  @Query("SELECT * FROM detailed_books WHERE libraryId = :libraryId ORDER BY title LIMIT :pageSize OFFSET :offset")
  suspend fun fetchLibraryBooks(
    libraryId: String,
    pageSize: Int,
    offset: Int,
  ): List<BookEntity>

  @Query("SELECT COUNT(*) FROM detailed_books WHERE libraryId = :libraryId")
  suspend fun countLibraryBooks(libraryId: String): Int

  /**
   * SQLite's LIKE ignores ASCII case, and % or _ in the query still act as wildcards. An empty
   * query matches every book of the library, up to limit.
   */
  @Query(
    "SELECT * FROM detailed_books WHERE libraryId = :libraryId AND (title LIKE '%' || :query || '%' OR author LIKE '%' || :query || '%') ORDER BY title LIMIT :limit",
  )
  suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): List<BookEntity>

  /**
   * The library's books with an unfinished progress, the latest listened first.
   */
  @Query(
    "SELECT detailed_books.* FROM detailed_books INNER JOIN media_progress ON media_progress.bookId = detailed_books.id WHERE detailed_books.libraryId = :libraryId AND media_progress.isFinished = 0 ORDER BY media_progress.lastUpdate DESC LIMIT :limit",
  )
  suspend fun fetchRecentBooks(
    libraryId: String,
    limit: Int,
  ): List<BookEntity>

  /**
   * Removes the book; its files, chapters and progress rows go with it (ON DELETE CASCADE).
   */
  @Query("DELETE FROM detailed_books WHERE id = :bookId")
  suspend fun deleteBook(bookId: String)
}
