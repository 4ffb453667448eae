/*
 * Single entry point to the local cache for the rest of the app. Every method passes straight
 * through to CachedBookRepository, CachedLibraryRepository or CachedBookmarkRepository, which do
 * the database and file work. The suspending methods go to the database. provideFileUri and
 * provideBookCover only look at files on disk, and they are plain functions.
 */
package org.alnetor.lissen.content.cache.persistent

import android.net.Uri
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedBookmarkRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.MediaProgress
import org.alnetor.lissen.domain.PagedItems
import org.alnetor.lissen.domain.RecentBook

@Singleton
class LocalCacheRepository @Inject constructor(
  private val cachedBookRepository: CachedBookRepository,
  private val cachedLibraryRepository: CachedLibraryRepository,
  private val cachedBookmarkRepository: CachedBookmarkRepository,
) {
  suspend fun cacheLibraries(libraries: List<Library>) = cachedLibraryRepository.cacheLibraries(libraries)

  suspend fun fetchLibraries(): List<Library> = cachedLibraryRepository.fetchLibraries()

  /**
   * The bookmarks stored locally for one library item.
   */
  suspend fun fetchBookmarks(libraryItemId: String): List<Bookmark> = cachedBookmarkRepository.fetchBookmarks(libraryItemId)

  /**
   * The bookmarks whose creation or deletion still has to reach the server.
   */
  suspend fun fetchPendingBookmarks(): List<Bookmark> = cachedBookmarkRepository.fetchPendingBookmarks()

  suspend fun cacheBookmark(bookmark: Bookmark) = cachedBookmarkRepository.cacheBookmark(bookmark)

  suspend fun cacheSyncedBookmarks(bookmarks: List<Bookmark>) = cachedBookmarkRepository.cacheSyncedBookmarks(bookmarks)

  suspend fun removeBookmark(bookmarkId: String) = cachedBookmarkRepository.removeBookmark(bookmarkId)

  /**
   * pageNumber counts from 0, and the offset is pageNumber times pageSize.
   */
  suspend fun fetchBooks(
    libraryId: String,
    pageSize: Int,
    pageNumber: Int,
  ): PagedItems<Book> = cachedBookRepository.fetchBooks(libraryId, pageSize, pageNumber)

  suspend fun searchBooks(
    libraryId: String,
    query: String,
    limit: Int,
  ): List<Book> = cachedBookRepository.searchBooks(libraryId, query, limit)

  suspend fun fetchRecentListenedBooks(libraryId: String): List<RecentBook> = cachedBookRepository.fetchRecentBooks(libraryId)

  /**
   * Null when the book has no row in the cache.
   */
  suspend fun fetchDetailedItem(bookId: String): DetailedItem? = cachedBookRepository.fetchBook(bookId)

  suspend fun fetchCachedBooks(): List<DetailedItem> = cachedBookRepository.fetchCachedBooks()

  /**
   * Progress is stored only for a book that is already cached; for any other book the call stores
   * nothing.
   */
  suspend fun syncProgress(
    bookId: String,
    progress: MediaProgress,
  ) = cachedBookRepository.syncProgress(bookId, progress)

  /**
   * Null until the file with that id exists in the book's folder on disk.
   */
  fun provideFileUri(
    bookId: String,
    fileId: String,
  ): Uri? = cachedBookRepository.provideFileUri(bookId, fileId)

  fun provideBookCover(bookId: String): File? = cachedBookRepository.provideBookCover(bookId)
}
