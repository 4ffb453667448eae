package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.Dao

/**
 * Access to the bookmarks kept on the device (cached_bookmark).
 */
@Dao
interface CachedBookmarkDao
