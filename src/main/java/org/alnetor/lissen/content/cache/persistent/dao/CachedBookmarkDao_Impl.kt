package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

class CachedBookmarkDao_Impl(
    private val __db: RoomDatabase,
) : CachedBookmarkDao {
    companion object {
        /**
         * No type converters are needed: the interface declares no queries yet.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
