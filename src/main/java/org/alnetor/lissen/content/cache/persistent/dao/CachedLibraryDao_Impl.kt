/*
 * Implements CachedLibraryDao over a Room database, keeping libraries in a `libraries` table whose
 * id, title and type columns all hold text. Writes go through an insert adapter that replaces any
 * row conflicting on a key. Reads map each row back into a CachedLibraryEntity. The type column
 * stores the LibraryType constant's name, converted by two private helpers. Each method runs its
 * statement through performSuspending, while updateLibraries wraps the interface's own body in one
 * transaction so its steps commit or roll back together.
 */
package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import org.alnetor.lissen.content.cache.persistent.entity.CachedLibraryEntity
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.LibraryType

class CachedLibraryDao_Impl(
    private val __db: RoomDatabase,
) : CachedLibraryDao {
    /**
     * Binds values in the order id, title, type to match the three placeholders; the type is
     * stored as its constant name, so PODCAST becomes the text "PODCAST".
     */
    private val __insertAdapterOfCachedLibraryEntity: EntityInsertAdapter<CachedLibraryEntity> =
        object : EntityInsertAdapter<CachedLibraryEntity>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `libraries` (`id`,`title`,`type`) VALUES (?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: CachedLibraryEntity,
            ) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                statement.bindText(3, __LibraryType_enumToString(entity.type))
            }
        }

    /**
     * Uses a writable connection inside a transaction, so the whole list lands as one unit; an
     * empty list writes no rows.
     */
    override suspend fun upsertLibraries(libraries: List<CachedLibraryEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCachedLibraryEntity.insert(_connection, libraries)
        }

    override suspend fun updateLibraries(libraries: List<Library>): Unit =
        performInTransactionSuspending(__db, {
            // Delegates to the default body declared on CachedLibraryDao, and any failure there
            // rolls back everything it has already written.
            super@CachedLibraryDao_Impl.updateLibraries(libraries)
        })

    override suspend fun fetchLibrary(libraryId: String): CachedLibraryEntity? {
        val _sql = "SELECT * FROM libraries WHERE id = ?"
        // Uses a read-only connection; the statement is closed in the finally block even when
        // mapping throws.
        return performSuspending(__db, true, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, libraryId)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _result: CachedLibraryEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpType: LibraryType
                    // Stored text that names no LibraryType constant throws here and fails the
                    // whole lookup.
                    _tmpType = __LibraryType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    _result =
                        CachedLibraryEntity(
                            id = _tmpId,
                            title = _tmpTitle,
                            type = _tmpType,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row in the order SQLite yields them; an empty table gives an empty list.
     */
    override suspend fun fetchLibraries(): List<CachedLibraryEntity> {
        val _sql = "SELECT * FROM libraries"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _result = mutableListOf<CachedLibraryEntity>()
                while (_stmt.step()) {
                    val _item: CachedLibraryEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpType: LibraryType
                    _tmpType = __LibraryType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    _item =
                        CachedLibraryEntity(
                            id = _tmpId,
                            title = _tmpTitle,
                            type = _tmpType,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Builds one placeholder per id, so two ids give NOT IN (?,?). An empty list gives NOT IN (),
     * which SQLite treats as matching every row, so every library is deleted.
     */
    override suspend fun deleteLibrariesExcept(ids: List<String>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM libraries WHERE id NOT IN (")
        val _inputSize = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // Binding starts at index 1 and follows the list order, matching the placeholders
                // built above.
                for (_item in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // A single step runs the delete because it returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The when has no else branch, so a new LibraryType constant fails compilation here until it
     * gets a branch; stringToEnum needs the same branch to read it back.
     */
    private fun __LibraryType_enumToString(_value: LibraryType): String =
        when (_value) {
            LibraryType.LIBRARY -> "LIBRARY"
            LibraryType.PODCAST -> "PODCAST"
        }

    /**
     * The text must match a constant name exactly, including case; anything else throws
     * IllegalArgumentException.
     */
    private fun __LibraryType_stringToEnum(_value: String): LibraryType =
        when (_value) {
            "LIBRARY" -> LibraryType.LIBRARY
            "PODCAST" -> LibraryType.PODCAST
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }

    companion object {
        /**
         * Returns an empty list because the enum conversion is done inline by the helpers above
         * rather than by a registered converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
