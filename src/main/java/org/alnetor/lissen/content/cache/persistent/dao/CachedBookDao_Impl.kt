/*
 * Room's implementation of CachedBookDao. Each query method prepares its SQL on a connection from
 * performSuspending, binds arguments by position, steps through the rows and maps them to
 * entities, then closes the statement in a finally block. Writes take a writable connection inside
 * a transaction, and reads take a read-only one. The two @Transaction methods wrap the interface's
 * own bodies, so that their several calls share one transaction. Shared helpers bind and read book
 * rows, so the insert, the update and the five queries that return BookEntity agree on the
 * columns.
 */
package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import org.alnetor.lissen.content.cache.persistent.entity.BookChapterEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookEntity
import org.alnetor.lissen.content.cache.persistent.entity.BookFileEntity
import org.alnetor.lissen.content.cache.persistent.entity.CachedBookEntity
import org.alnetor.lissen.content.cache.persistent.entity.MediaProgressEntity

/**
 * __db supplies the connections; every method passes it to performSuspending or to
 * performInTransactionSuspending.
 */
class CachedBookDao_Impl(
    private val __db: RoomDatabase,
) : CachedBookDao {
    /**
     * Tries the insert first; a row with the same id is updated in place instead, so that its file,
     * chapter and progress rows are not deleted by ON DELETE CASCADE as a REPLACE would do.
     */
    private val __upsertAdapterOfBookEntity: EntityUpsertAdapter<BookEntity> =
        EntityUpsertAdapter<BookEntity>(
            object : EntityInsertAdapter<BookEntity>() {
                // A plain INSERT with no conflict clause, so an existing id raises the constraint
                // error that sends the upsert on to the update below.
                override fun createQuery(): String =
                    "INSERT INTO `detailed_books` (`id`,`title`,`subtitle`,`author`,`narrator`,`year`,`abstract`,`publisher`,`duration`,`libraryId`,`seriesJson`,`seriesNames`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: BookEntity,
                ) {
                    // Binds the same 14 values as the update's first 14 placeholders.
                    __bindBookEntity(statement, entity)
                }
            },
            object : EntityDeleteOrUpdateAdapter<BookEntity>() {
                // The SET list mirrors the insert's column list, so it also sets id, to the value
                // it already has.
                override fun createQuery(): String =
                    "UPDATE `detailed_books` SET `id` = ?,`title` = ?,`subtitle` = ?,`author` = ?,`narrator` = ?,`year` = ?,`abstract` = ?,`publisher` = ?,`duration` = ?,`libraryId` = ?,`seriesJson` = ?,`seriesNames` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: BookEntity,
                ) {
                    __bindBookEntity(statement, entity)
                    // Placeholder 15 is the id in the WHERE clause, so the row to update is found
                    // by the entity's own id.
                    statement.bindText(15, entity.id)
                }
            },
        )

    /**
     * File rows: the id is bound first so that 0 can turn into NULL, and the other values follow
     * in column order.
     */
    private val __insertAdapterOfBookFileEntity: EntityInsertAdapter<BookFileEntity> =
        object : EntityInsertAdapter<BookFileEntity>() {
            // nullif turns the default id 0 into NULL, so that SQLite assigns the next id.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `book_files` (`id`,`bookFileId`,`name`,`duration`,`mimeType`,`bookId`) VALUES (nullif(?, 0),?,?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: BookFileEntity,
            ) {
                // An id of 0 lets SQLite pick the id; any other id is inserted as given, and ABORT
                // fails on a duplicate.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.bookFileId)
                statement.bindText(3, entity.name)
                // duration is bound as a double, with its fraction kept.
                statement.bindDouble(4, entity.duration)
                statement.bindText(5, entity.mimeType)
                statement.bindText(6, entity.bookId)
            }
        }

    /**
     * Chapter rows follow the same scheme as file rows, so the database picks the id when the
     * entity's id is 0.
     */
    private val __insertAdapterOfBookChapterEntity: EntityInsertAdapter<BookChapterEntity> =
        object : EntityInsertAdapter<BookChapterEntity>() {
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `book_chapters` (`id`,`bookChapterId`,`duration`,`start`,`end`,`title`,`bookId`,`isCached`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: BookChapterEntity,
            ) {
                // The eight placeholders follow the column list; isCached comes last, as column 8.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.bookChapterId)
                statement.bindDouble(3, entity.duration)
                statement.bindDouble(4, entity.start)
                statement.bindDouble(5, entity.end)
                statement.bindText(6, entity.title)
                statement.bindText(7, entity.bookId)
                // Booleans are stored as INTEGER 0 or 1.
                val _tmp: Int = if (entity.isCached) 1 else 0
                statement.bindLong(8, _tmp.toLong())
            }
        }

    private val __insertAdapterOfMediaProgressEntity: EntityInsertAdapter<MediaProgressEntity> =
        object : EntityInsertAdapter<MediaProgressEntity>() {
            // A book has at most one progress row (bookId is the primary key): the new one replaces it.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `media_progress` (`bookId`,`currentTime`,`isFinished`,`lastUpdate`) VALUES (?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: MediaProgressEntity,
            ) {
                statement.bindText(1, entity.bookId)
                statement.bindDouble(2, entity.currentTime)
                val _tmp: Int = if (entity.isFinished) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                // lastUpdate is stored as an integer, and upsertCachedBook compares it to decide
                // whether a new progress replaces the stored one.
                statement.bindLong(4, entity.lastUpdate)
            }
        }

    /**
     * Uses a writable connection inside a transaction, so the insert attempt and the update that
     * may follow it commit together.
     */
    override suspend fun upsertBook(book: BookEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfBookEntity.upsert(_connection, book)
        }

    /**
     * One call inserts the whole list. A failing row aborts the transaction, so no row of the list
     * is kept.
     */
    override suspend fun insertBookFiles(files: List<BookFileEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfBookFileEntity.insert(_connection, files)
        }

    override suspend fun insertBookChapters(chapters: List<BookChapterEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfBookChapterEntity.insert(_connection, chapters)
        }

    /**
     * Runs the progress adapter's INSERT OR REPLACE on a writable connection.
     */
    override suspend fun upsertMediaProgress(progress: MediaProgressEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMediaProgressEntity.insert(_connection, progress)
        }

    /**
     * Runs the interface's own steps in one transaction, so they commit together or not at all.
     */
    override suspend fun upsertCachedBook(
        book: BookEntity,
        files: List<BookFileEntity>,
        chapters: List<BookChapterEntity>,
        progress: MediaProgressEntity?,
    ): Unit =
        performInTransactionSuspending(__db, {
            // super@CachedBookDao_Impl calls the interface's own body, so the steps written in
            // CachedBookDao run inside this transaction.
            super@CachedBookDao_Impl.upsertCachedBook(book, files, chapters, progress)
        })

    /**
     * The four reads see one state of the database.
     */
    override suspend fun fetchCachedBook(bookId: String): CachedBookEntity? =
        performInTransactionSuspending(__db, {
            // The interface's own body, including its early return of null, runs inside the
            // transaction.
            super@CachedBookDao_Impl.fetchCachedBook(bookId)
        })

    /**
     * Removes every file row of the book; finding no rows to delete is not an error.
     */
    override suspend fun deleteBookFiles(bookId: String) {
        val _sql = "DELETE FROM book_files WHERE bookId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bookId)
                // A DELETE returns no rows, so one step runs it to completion.
                _stmt.step()
            } finally {
                // Closing in finally releases the prepared statement even when binding or stepping
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * Removes every chapter row of the book, in the same way as deleteBookFiles.
     */
    override suspend fun deleteBookChapters(bookId: String) {
        val _sql = "DELETE FROM book_chapters WHERE bookId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bookId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deleting the book row cascades to book_files, book_chapters and media_progress, since
     * LocalCacheStorage_Impl turns foreign keys on for every connection.
     */
    override suspend fun deleteBook(bookId: String) {
        val _sql = "DELETE FROM detailed_books WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bookId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * One book row by its id, or null.
     */
    override suspend fun fetchBook(bookId: String): BookEntity? {
        val _sql = "SELECT * FROM detailed_books WHERE id = ?"
        // Read methods use a read-only connection and no transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bookId)
                // Only the first row is read; when there is no row, the result is null.
                val _result: BookEntity?
                if (_stmt.step()) {
                    _result = __readBookEntity(_stmt)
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
     * Every file row of one book; an unknown book gives an empty list.
     */
    override suspend fun fetchBookFiles(bookId: String): List<BookFileEntity> {
        val _sql = "SELECT * FROM book_files WHERE bookId = ? ORDER BY id"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bookId)
                // The six indexes are found once, before the loop, and reused for every row;
                // getColumnIndexOrThrow throws if a column is missing.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBookFileId = getColumnIndexOrThrow(_stmt, "bookFileId")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                val _result = mutableListOf<BookFileEntity>()
                // Rows come in id order, which is the order of insertion, so the list keeps the
                // order of book.files from cacheBook.
                while (_stmt.step()) {
                    val _item: BookFileEntity =
                        BookFileEntity(
                            id = _stmt.getLong(_columnIndexOfId),
                            bookFileId = _stmt.getText(_columnIndexOfBookFileId),
                            name = _stmt.getText(_columnIndexOfName),
                            duration = _stmt.getDouble(_columnIndexOfDuration),
                            mimeType = _stmt.getText(_columnIndexOfMimeType),
                            bookId = _stmt.getText(_columnIndexOfBookId),
                        )
                    _result.add(_item)
                }
                // An empty list when the book has no file rows.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Every chapter row of one book; an unknown book gives an empty list.
     */
    override suspend fun fetchBookChapters(bookId: String): List<BookChapterEntity> {
        // Ordered by start, so chapters come back in playback order whatever order they were
        // inserted in.
        val _sql = "SELECT * FROM book_chapters WHERE bookId = ? ORDER BY start"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bookId)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBookChapterId = getColumnIndexOrThrow(_stmt, "bookChapterId")
                val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfStart = getColumnIndexOrThrow(_stmt, "start")
                val _columnIndexOfEnd = getColumnIndexOrThrow(_stmt, "end")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                val _columnIndexOfIsCached = getColumnIndexOrThrow(_stmt, "isCached")
                val _result = mutableListOf<BookChapterEntity>()
                while (_stmt.step()) {
                    // isCached is stored as an integer, and any non-zero value reads as true.
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsCached).toInt()
                    val _item: BookChapterEntity =
                        BookChapterEntity(
                            id = _stmt.getLong(_columnIndexOfId),
                            bookChapterId = _stmt.getText(_columnIndexOfBookChapterId),
                            duration = _stmt.getDouble(_columnIndexOfDuration),
                            start = _stmt.getDouble(_columnIndexOfStart),
                            end = _stmt.getDouble(_columnIndexOfEnd),
                            title = _stmt.getText(_columnIndexOfTitle),
                            bookId = _stmt.getText(_columnIndexOfBookId),
                            isCached = _tmp != 0,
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
     * The progress row of one book, or null when none is stored.
     */
    override suspend fun fetchMediaProgress(bookId: String): MediaProgressEntity? {
        val _sql = "SELECT * FROM media_progress WHERE bookId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, bookId)
                val _columnIndexOfBookId = getColumnIndexOrThrow(_stmt, "bookId")
                val _columnIndexOfCurrentTime = getColumnIndexOrThrow(_stmt, "currentTime")
                val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                val _columnIndexOfLastUpdate = getColumnIndexOrThrow(_stmt, "lastUpdate")
                val _result: MediaProgressEntity?
                if (_stmt.step()) {
                    // isFinished is read in the same way, so any non-zero value is true.
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                    _result =
                        MediaProgressEntity(
                            bookId = _stmt.getText(_columnIndexOfBookId),
                            currentTime = _stmt.getDouble(_columnIndexOfCurrentTime),
                            isFinished = _tmp != 0,
                            lastUpdate = _stmt.getLong(_columnIndexOfLastUpdate),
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
     * All books of all libraries, sorted by title.
     */
    override suspend fun fetchAllBooks(): List<BookEntity> {
        val _sql = "SELECT * FROM detailed_books ORDER BY title"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // __readBookEntities steps through every row, so an empty table gives an empty
                // list.
                __readBookEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Binds the library id, the page size and the offset to the three placeholders, in that order.
     */
    override suspend fun fetchLibraryBooks(
        libraryId: String,
        pageSize: Int,
        offset: Int,
    ): List<BookEntity> {
        val _sql = "SELECT * FROM detailed_books WHERE libraryId = ? ORDER BY title LIMIT ? OFFSET ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, libraryId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, pageSize.toLong())
                _argIndex = 3
                // An offset of 40 with a pageSize of 20 skips the first 40 titles and returns the
                // next 20.
                _stmt.bindLong(_argIndex, offset.toLong())
                __readBookEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The number of books stored for one library, over all pages.
     */
    override suspend fun countLibraryBooks(libraryId: String): Int {
        val _sql = "SELECT COUNT(*) FROM detailed_books WHERE libraryId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, libraryId)
                // COUNT(*) always yields one row, in its only column.
                val _result: Int
                if (_stmt.step()) {
                    // The count is read as a long and narrowed to Int.
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The query is bound twice, once for the title and once for the author.
     */
    override suspend fun searchBooks(
        libraryId: String,
        query: String,
        limit: Int,
    ): List<BookEntity> {
        // The query is placed between % signs by SQL concatenation, so "ring" matches both "The
        // Ring" and "Ringworld".
        val _sql =
            "SELECT * FROM detailed_books WHERE libraryId = ? AND (title LIKE '%' || ? || '%' OR author LIKE '%' || ? || '%') ORDER BY title LIMIT ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, libraryId)
                _argIndex = 2
                _stmt.bindText(_argIndex, query)
                _argIndex = 3
                _stmt.bindText(_argIndex, query)
                _argIndex = 4
                // Placeholder 4 is the limit, which is applied after sorting by title.
                _stmt.bindLong(_argIndex, limit.toLong())
                __readBookEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun fetchRecentBooks(
        libraryId: String,
        limit: Int,
    ): List<BookEntity> {
        // The inner join drops books that have no media_progress row at all. Only detailed_books
        // columns are selected, so __readBookEntities reads them by name just as for the other
        // queries.
        val _sql =
            "SELECT detailed_books.* FROM detailed_books INNER JOIN media_progress ON media_progress.bookId = detailed_books.id WHERE detailed_books.libraryId = ? AND media_progress.isFinished = 0 ORDER BY media_progress.lastUpdate DESC LIMIT ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, libraryId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, limit.toLong())
                __readBookEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Binds the 14 columns in the order of the insert and the SET list of the update.
     */
    private fun __bindBookEntity(
        statement: SQLiteStatement,
        entity: BookEntity,
    ) {
        // id and title are bound with bindText, so they cannot be null; the other text columns go
        // through __bindNullableText.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        __bindNullableText(statement, 3, entity.subtitle)
        __bindNullableText(statement, 4, entity.author)
        __bindNullableText(statement, 5, entity.narrator)
        __bindNullableText(statement, 6, entity.year)
        __bindNullableText(statement, 7, entity.abstract)
        __bindNullableText(statement, 8, entity.publisher)
        // duration is an Int and is stored as INTEGER.
        statement.bindLong(9, entity.duration.toLong())
        __bindNullableText(statement, 10, entity.libraryId)
        __bindNullableText(statement, 11, entity.seriesJson)
        __bindNullableText(statement, 12, entity.seriesNames)
        // createdAt and updatedAt are the millisecond times that cacheBook takes from
        // System.currentTimeMillis.
        statement.bindLong(13, entity.createdAt)
        statement.bindLong(14, entity.updatedAt)
    }

    private fun __bindNullableText(
        statement: SQLiteStatement,
        index: Int,
        value: String?,
    ) {
        // A null value becomes SQL NULL rather than text.
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindText(index, value)
        }
    }

    /**
     * Steps until the statement has no more rows and maps each row through __readBookEntity.
     */
    private fun __readBookEntities(_stmt: SQLiteStatement): List<BookEntity> {
        val _result = mutableListOf<BookEntity>()
        while (_stmt.step()) {
            _result.add(__readBookEntity(_stmt))
        }
        return _result
    }

    /**
     * Reads the current row; columns are looked up by name because SELECT * does not fix their
     * order.
     */
    private fun __readBookEntity(_stmt: SQLiteStatement): BookEntity =
        BookEntity(
            id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
            title = _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
            subtitle = __readNullableText(_stmt, "subtitle"),
            author = __readNullableText(_stmt, "author"),
            narrator = __readNullableText(_stmt, "narrator"),
            year = __readNullableText(_stmt, "year"),
            abstract = __readNullableText(_stmt, "abstract"),
            publisher = __readNullableText(_stmt, "publisher"),
            duration = _stmt.getLong(getColumnIndexOrThrow(_stmt, "duration")).toInt(),
            libraryId = __readNullableText(_stmt, "libraryId"),
            seriesJson = __readNullableText(_stmt, "seriesJson"),
            seriesNames = __readNullableText(_stmt, "seriesNames"),
            createdAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "createdAt")),
            updatedAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "updatedAt")),
        )

    /**
     * Reads a nullable text column by its name: SQL NULL comes back as null, and anything else as
     * its text.
     */
    private fun __readNullableText(
        _stmt: SQLiteStatement,
        column: String,
    ): String? {
        val _index = getColumnIndexOrThrow(_stmt, column)
        return if (_stmt.isNull(_index)) null else _stmt.getText(_index)
    }

    companion object {
        /**
         * No type converters are needed: every column is a plain text, number or boolean.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
