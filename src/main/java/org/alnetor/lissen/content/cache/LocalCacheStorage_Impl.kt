/*
 * Implements the local cache database on Room: it creates, drops and validates five tables, tracks
 * changes to them, clears them, and hands out lazily built DAOs. When the database opens, Room
 * asks createOpenDelegate for a delegate. For a new file it runs createAllTables; for an existing
 * file it checks the stored schema with onValidateSchema. After either path, onOpen turns on
 * foreign keys and starts change tracking. The same five table names appear in the create, drop,
 * validate, tracker and clear code, so a schema change has to update all of them together.
 */
package org.alnetor.lissen.content.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import org.alnetor.lissen.content.cache.dao.CachedBookDao
import org.alnetor.lissen.content.cache.dao.CachedBookDao_Impl
import org.alnetor.lissen.content.cache.dao.CachedLibraryDao
import org.alnetor.lissen.content.cache.dao.CachedLibraryDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LOCAL_VARIABLE_EARLY_DECLARATION", "PrivatePropertyName")
public class LocalCacheStorage_Impl : LocalCacheStorage() {
  /**
   * The DAO is built on first access and then reused for the life of this database object;
   * Kotlin's default lazy mode is synchronized, so concurrent first calls still share one
   * instance.
   */
  private val _cachedBookDao: Lazy<CachedBookDao> = lazy {
    CachedBookDao_Impl(this)
  }

  /**
   * Same lazy, single-instance rule as the book DAO above.
   */
  private val _cachedLibraryDao: Lazy<CachedLibraryDao> = lazy {
    CachedLibraryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version and the current and legacy identity strings; the
    // current string must equal the value that createAllTables stores in room_master_table,
    // because Room compares the two when it opens an existing file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(14, "c82cbd6cc4b5d043bc4c63ccd1323a2e", "2dca961e7ff7d09e2370ee653c5c699a") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Books are keyed by a text id; only title, duration, createdAt and updatedAt are NOT
        // NULL, so all other metadata columns may be absent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `detailed_books` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `author` TEXT, `narrator` TEXT, `year` TEXT, `abstract` TEXT, `publisher` TEXT, `duration` INTEGER NOT NULL, `libraryId` TEXT, `seriesJson` TEXT, `seriesNames` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The autoincrement surrogate key means bookFileId has no uniqueness constraint; ON DELETE
        // CASCADE removes a book's files when its detailed_books row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookFileId` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` REAL NOT NULL, `mimeType` TEXT NOT NULL, `bookId` TEXT NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `detailed_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index on the foreign-key column keeps cascades and per-book lookups from scanning
        // the whole table; validation expects exactly this name and column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_files_bookId` ON `book_files` (`bookId`)")
        // Chapters follow the same pattern as files: a surrogate key, time bounds stored as REAL,
        // and cascade deletion with the parent book.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_chapters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookChapterId` TEXT NOT NULL, `duration` REAL NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, `title` TEXT NOT NULL, `bookId` TEXT NOT NULL, `isCached` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `detailed_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapters_bookId` ON `book_chapters` (`bookId`)")
        // Because bookId is both the primary key and the foreign key, a book can have at most one
        // progress row, and that row is deleted together with the book.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_progress` (`bookId` TEXT NOT NULL, `currentTime` REAL NOT NULL, `isFinished` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `detailed_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_media_progress_bookId` ON `media_progress` (`bookId`)")
        // Libraries have no foreign-key link to detailed_books, so libraryId there is an
        // unenforced plain column and removing a library leaves its books in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `libraries` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps room_master_table at a single row even when createAllTables runs
        // again after a destructive rebuild.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c82cbd6cc4b5d043bc4c63ccd1323a2e')")
      }

      // Only the five entity tables are dropped; room_master_table stays, and the next
      // createAllTables overwrites its row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `detailed_books`")
        connection.execSQL("DROP TABLE IF EXISTS `book_files`")
        connection.execSQL("DROP TABLE IF EXISTS `book_chapters`")
        connection.execSQL("DROP TABLE IF EXISTS `media_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `libraries`")
      }

      // Nothing is seeded after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Starts change tracking on this connection, so observers of the five tracked tables are
        // told when their rows change.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // No shadow tables are declared in createInvalidationTracker, so this runs as Room's
        // standard pre-migration step.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected description of each table, reads the actual one from the file, and
      // returns at the first mismatch with a message that shows both; the result is valid only if
      // all five tables match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDetailedBooks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type, notNull, primary-key position (1 for the first key
        // column, 0 when the column is not part of the key), default value and origin, so id here
        // is a non-null TEXT primary key with no default.
        _columnsDetailedBooks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("author", TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("narrator", TableInfo.Column("narrator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("year", TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("abstract", TableInfo.Column("abstract", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("libraryId", TableInfo.Column("libraryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("seriesJson", TableInfo.Column("seriesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("seriesNames", TableInfo.Column("seriesNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // detailed_books is expected to have no foreign keys and no indices, so adding either in
        // SQL without updating these sets fails validation.
        val _foreignKeysDetailedBooks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDetailedBooks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDetailedBooks: TableInfo = TableInfo("detailed_books", _columnsDetailedBooks, _foreignKeysDetailedBooks, _indicesDetailedBooks)
        val _existingDetailedBooks: TableInfo = read(connection, "detailed_books")
        // Any difference in a column's type, nullability or key position, or in the foreign keys
        // or indices, makes this comparison fail, and Room then refuses to use the file.
        if (!_infoDetailedBooks.equals(_existingDetailedBooks)) {
          // The message names the table and the entity class, then prints the expected description
          // before the one found in the file.
          return RoomOpenDelegate.ValidationResult(false, """
              |detailed_books(org.alnetor.lissen.content.cache.entity.BookEntity).
              | Expected:
              |""".trimMargin() + _infoDetailedBooks + """
              |
              | Found:
              |""".trimMargin() + _existingDetailedBooks)
        }
        val _columnsBookFiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookFiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("bookFileId", TableInfo.Column("bookFileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("duration", TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are the parent table, the delete action, the update action, the
        // child columns and the parent columns; they must mirror the ON DELETE CASCADE / ON UPDATE
        // NO ACTION clause in createAllTables.
        _foreignKeysBookFiles.add(TableInfo.ForeignKey("detailed_books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
        val _indicesBookFiles: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are the name, unique = false, the columns and their ASC orders, which
        // matches the plain CREATE INDEX statement above.
        _indicesBookFiles.add(TableInfo.Index("index_book_files_bookId", false, listOf("bookId"), listOf("ASC")))
        val _infoBookFiles: TableInfo = TableInfo("book_files", _columnsBookFiles, _foreignKeysBookFiles, _indicesBookFiles)
        val _existingBookFiles: TableInfo = read(connection, "book_files")
        if (!_infoBookFiles.equals(_existingBookFiles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_files(org.alnetor.lissen.content.cache.entity.BookFileEntity).
              | Expected:
              |""".trimMargin() + _infoBookFiles + """
              |
              | Found:
              |""".trimMargin() + _existingBookFiles)
        }
        // Chapters are checked the same way; both the REAL time columns and the cascade key must
        // match the CREATE statement exactly.
        val _columnsBookChapters: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookChapters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapters.put("bookChapterId", TableInfo.Column("bookChapterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapters.put("duration", TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapters.put("start", TableInfo.Column("start", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapters.put("end", TableInfo.Column("end", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapters.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapters.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookChapters.put("isCached", TableInfo.Column("isCached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookChapters: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBookChapters.add(TableInfo.ForeignKey("detailed_books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
        val _indicesBookChapters: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBookChapters.add(TableInfo.Index("index_book_chapters_bookId", false, listOf("bookId"), listOf("ASC")))
        val _infoBookChapters: TableInfo = TableInfo("book_chapters", _columnsBookChapters, _foreignKeysBookChapters, _indicesBookChapters)
        val _existingBookChapters: TableInfo = read(connection, "book_chapters")
        if (!_infoBookChapters.equals(_existingBookChapters)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_chapters(org.alnetor.lissen.content.cache.entity.BookChapterEntity).
              | Expected:
              |""".trimMargin() + _infoBookChapters + """
              |
              | Found:
              |""".trimMargin() + _existingBookChapters)
        }
        val _columnsMediaProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // bookId has primary-key position 1 here, and it is also the child column of the foreign
        // key added below.
        _columnsMediaProgress.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaProgress.put("currentTime", TableInfo.Column("currentTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaProgress.put("isFinished", TableInfo.Column("isFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaProgress.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMediaProgress.add(TableInfo.ForeignKey("detailed_books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
        val _indicesMediaProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMediaProgress.add(TableInfo.Index("index_media_progress_bookId", false, listOf("bookId"), listOf("ASC")))
        val _infoMediaProgress: TableInfo = TableInfo("media_progress", _columnsMediaProgress, _foreignKeysMediaProgress, _indicesMediaProgress)
        val _existingMediaProgress: TableInfo = read(connection, "media_progress")
        if (!_infoMediaProgress.equals(_existingMediaProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |media_progress(org.alnetor.lissen.content.cache.entity.MediaProgressEntity).
              | Expected:
              |""".trimMargin() + _infoMediaProgress + """
              |
              | Found:
              |""".trimMargin() + _existingMediaProgress)
        }
        // Libraries are the only table besides books that is expected to have no foreign keys and
        // no indices.
        val _columnsLibraries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLibraries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLibraries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLibraries: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLibraries: TableInfo = TableInfo("libraries", _columnsLibraries, _foreignKeysLibraries, _indicesLibraries)
        val _existingLibraries: TableInfo = read(connection, "libraries")
        if (!_infoLibraries.equals(_existingLibraries)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |libraries(org.alnetor.lissen.content.cache.entity.CachedLibraryEntity).
              | Expected:
              |""".trimMargin() + _infoLibraries + """
              |
              | Found:
              |""".trimMargin() + _existingLibraries)
        }
        // Reached only after all five tables have matched, so the open continues.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables and no views, tracking covers exactly the five tables named here,
    // which must match the tables that createAllTables creates.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "detailed_books", "book_files", "book_chapters", "media_progress", "libraries")
  }

  public override fun clearAllTables() {
    // The true flag tells Room that foreign keys exist among these tables when it deletes all of
    // their rows.
    super.performClear(true, "detailed_books", "book_files", "book_chapters", "media_progress", "libraries")
  }

  /**
   * Maps each DAO to the type converter classes it needs, so Room can check that those converters
   * were registered for this database.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CachedBookDao::class, CachedBookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CachedLibraryDao::class, CachedLibraryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is empty, so no auto-migration spec classes are required.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is empty, so Room gets no automatic migrations from this class.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built instance, creating it on the first call.
   */
  public override fun cachedBookDao(): CachedBookDao = _cachedBookDao.value

  public override fun cachedLibraryDao(): CachedLibraryDao = _cachedLibraryDao.value
}
