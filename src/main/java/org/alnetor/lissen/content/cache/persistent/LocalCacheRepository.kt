package org.alnetor.lissen.content.cache.persistent

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedBookmarkRepository
import org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.Library

@Singleton
class LocalCacheRepository @Inject constructor(
  private val cachedBookRepository: CachedBookRepository,
  private val cachedLibraryRepository: CachedLibraryRepository,
  private val cachedBookmarkRepository: CachedBookmarkRepository,
) {
  suspend fun cacheLibraries(libraries: List<Library>) = cachedLibraryRepository.cacheLibraries(libraries)

  suspend fun fetchLibraries(): List<Library> = cachedLibraryRepository.fetchLibraries()

  suspend fun fetchBookmarks(libraryItemId: String): List<Bookmark> = cachedBookmarkRepository.fetchBookmarks(libraryItemId)

  suspend fun fetchPendingBookmarks(): List<Bookmark> = cachedBookmarkRepository.fetchPendingBookmarks()

  suspend fun cacheBookmark(bookmark: Bookmark) = cachedBookmarkRepository.cacheBookmark(bookmark)

  suspend fun cacheSyncedBookmarks(bookmarks: List<Bookmark>) = cachedBookmarkRepository.cacheSyncedBookmarks(bookmarks)

  suspend fun removeBookmark(bookmarkId: String) = cachedBookmarkRepository.removeBookmark(bookmarkId)
}
