/*
 * Implements the bookmark DAO on a RoomDatabase. Writes go through two insert adapters that share
 * one binder and differ only in what they do with an existing id (replace or ignore). Each read or
 * delete prepares its statement, binds the one argument, runs it and closes the statement in a
 * finally block, so it is released even when a step throws. updateSyncedBookmarks runs the
 * interface's own body inside one transaction, so its delete and its insert are committed
 * together.
 */
package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import org.alnetor.lissen.content.cache.persistent.entity.CachedBookmarkEntity

class CachedBookmarkDao_Impl(
    private val __db: RoomDatabase,
) : CachedBookmarkDao {
    /**
     * Used by upsertBookmark: a stored row with the same id is replaced in full, its syncState
     * included, so a pending row can be turned into a synced one.
     */
    private val __insertAdapterOfCachedBookmarkEntity: EntityInsertAdapter<CachedBookmarkEntity> =
        object : EntityInsertAdapter<CachedBookmarkEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `cached_bookmark` (`id`,`title`,`libraryItemId`,`createdAt`,`totalPosition`,`syncState`) VALUES (?,?,?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: CachedBookmarkEntity,
            ) {
                __bindCachedBookmarkEntity(statement, entity)
            }
        }

    /**
     * Used by insertMissingBookmarks, so a server bookmark cannot overwrite a pending row with the
     * same id.
     */
    private val __insertAdapterOfCachedBookmarkEntity_1: EntityInsertAdapter<CachedBookmarkEntity> =
        object : EntityInsertAdapter<CachedBookmarkEntity>() {
            // A row whose id is stored already is kept as it is.
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `cached_bookmark` (`id`,`title`,`libraryItemId`,`createdAt`,`totalPosition`,`syncState`) VALUES (?,?,?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: CachedBookmarkEntity,
            ) {
                __bindCachedBookmarkEntity(statement, entity)
            }
        }

    /**
     * The delete of all SYNCED rows and the IGNORE insert run as one transaction. For example, if
     * a PENDING_DELETE row "b1" is stored and the server list holds "b1" and "b2", the delete
     * leaves "b1", the insert skips "b1" and adds "b2". An exception rolls both back.
     */
    override suspend fun updateSyncedBookmarks(bookmarks: List<CachedBookmarkEntity>): Unit =
        performInTransactionSuspending(__db, {
            super@CachedBookmarkDao_Impl.updateSyncedBookmarks(bookmarks)
        })

    override suspend fun upsertBookmark(bookmark: CachedBookmarkEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCachedBookmarkEntity.insert(_connection, bookmark)
        }

    /**
     * Each entity in the list is inserted by the IGNORE adapter. An empty list writes nothing.
     */
    override suspend fun insertMissingBookmarks(bookmarks: List<CachedBookmarkEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCachedBookmarkEntity_1.insert(_connection, bookmarks)
        }

    /**
     * Rows come back in ascending totalPosition order; an item with no bookmarks gives an empty
     * list.
     */
    override suspend fun fetchBookmarks(libraryItemId: String): List<CachedBookmarkEntity> {
        val _sql = "SELECT * FROM cached_bookmark WHERE libraryItemId = ? ORDER BY totalPosition"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // SQLite numbers its parameters from 1.
                var _argIndex = 1
                _stmt.bindText(_argIndex, libraryItemId)
                __readCachedBookmarkEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Takes the ordinal of BookmarkSyncState, as stored in the column.
     */
    override suspend fun fetchBookmarksBySyncState(syncState: Int): List<CachedBookmarkEntity> {
        val _sql = "SELECT * FROM cached_bookmark WHERE syncState = ?"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, syncState.toLong())
                __readCachedBookmarkEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * An id that is not stored deletes nothing and raises no error.
     */
    override suspend fun deleteBookmark(id: String) {
        val _sql = "DELETE FROM cached_bookmark WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, id)
                // step runs the DELETE once; its result is not used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row in the given state; updateSyncedBookmarks calls it with the SYNCED
     * ordinal.
     */
    override suspend fun deleteBookmarksBySyncState(syncState: Int) {
        val _sql = "DELETE FROM cached_bookmark WHERE syncState = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, syncState.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The positions 1 to 6 follow the column list of both INSERT strings, so a new column must be
     * added to both strings and here in the same place.
     */
    private fun __bindCachedBookmarkEntity(
        statement: SQLiteStatement,
        entity: CachedBookmarkEntity,
    ) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.libraryItemId)
        statement.bindLong(4, entity.createdAt)
        statement.bindLong(5, entity.totalPosition)
        // The Int state is widened to Long, since SQLite integers are bound as Long.
        statement.bindLong(6, entity.syncState.toLong())
    }

    /**
     * Columns are looked up by name because SELECT * does not fix their order.
     */
    private fun __readCachedBookmarkEntities(_stmt: SQLiteStatement): List<CachedBookmarkEntity> {
        // Each lookup throws if the result has no column of that name.
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLibraryItemId = getColumnIndexOrThrow(_stmt, "libraryItemId")
        val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfTotalPosition = getColumnIndexOrThrow(_stmt, "totalPosition")
        val _columnIndexOfSyncState = getColumnIndexOrThrow(_stmt, "syncState")
        val _result = mutableListOf<CachedBookmarkEntity>()
        // step returns false after the last row, so zero rows give an empty list.
        while (_stmt.step()) {
            val _item =
                CachedBookmarkEntity(
                    id = _stmt.getText(_columnIndexOfId),
                    title = _stmt.getText(_columnIndexOfTitle),
                    libraryItemId = _stmt.getText(_columnIndexOfLibraryItemId),
                    createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                    totalPosition = _stmt.getLong(_columnIndexOfTotalPosition),
                    syncState = _stmt.getLong(_columnIndexOfSyncState).toInt(),
                )
            _result.add(_item)
        }
        return _result
    }

    companion object {
        /**
         * No type converters are needed: every column is bound as text or as a Long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
