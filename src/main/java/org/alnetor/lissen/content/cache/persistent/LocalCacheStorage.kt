/*
 * Declares the Room database of the local cache: its six tables, one per entity class, its schema
 * version, and one DAO each for books, bookmarks and libraries.
 */
package org.alnetor.lissen.content.cache.persistent

import androidx.room.Database
import androidx.room.RoomDatabase
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao
import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao
import org.alnetor.lissen.content.cache.persistent.entity.BookChapterEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookFileEntity
import org.alnetor.lissen.content.cache.persistent.entity.CachedBookmarkEntity
import org.alnetor.lissen.content.cache.persistent.entity.CachedLibraryEntity
import org.alnetor.lissen.content.cache.persistent.entity.MediaProgressEntity

/**
 * The local cache of books, libraries and bookmarks. Its implementation is
 * [LocalCacheStorage_Impl], which [androidx.room.Room.databaseBuilder] finds by name.
 */
@Database(
  entities = [
    BookEntity::class,
    BookFileEntity::class,
    BookChapterEntity::class,
    MediaProgressEntity::class,
    CachedLibraryEntity::class,
    CachedBookmarkEntity::class,
  ],
  version = 16,
  exportSchema = false,
)
/**
 * LocalCacheModule builds this database once, and the repositories receive only its DAOs.
 */
abstract class LocalCacheStorage : RoomDatabase() {
  /**
   * Covers books together with their files, chapters and progress, stored in detailed_books,
   * book_files, book_chapters and media_progress.
   */
  abstract fun cachedBookDao(): CachedBookDao

  abstract fun cachedBookmarkDao(): CachedBookmarkDao

  abstract fun cachedLibraryDao(): CachedLibraryDao
}
