package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.Dao

/**
 * Access to the cached books: detailed_books with their book_files, book_chapters and
 * media_progress rows.
 */
@Dao
interface CachedBookDao
