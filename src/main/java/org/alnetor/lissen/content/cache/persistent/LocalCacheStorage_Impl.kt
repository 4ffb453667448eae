/*
 * Implements the Room database behind a local cache of books, their audio files and chapters,
 * playback progress, libraries and bookmarks. When Room opens the database it uses the delegate
 * from createOpenDelegate. That delegate builds every table on a fresh install, turns on foreign
 * keys on each open, and checks each table's real structure against the expected one before use.
 * The invalidation tracker and clearAllTables both work on the same six table names. The three DAO
 * accessors build their implementations lazily, pass this database to each, and hand back that one
 * instance on every later call.
 */
package org.alnetor.lissen.content.cache.persistent

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao_Impl
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao_Impl
import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao
import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LocalCacheStorage_Impl : LocalCacheStorage() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
   * CachedBookDao_Impl, and it is bound to this database instance.
   */
  private val _cachedBookDao: Lazy<CachedBookDao> = lazy {
    CachedBookDao_Impl(this)
  }

  private val _cachedBookmarkDao: Lazy<CachedBookmarkDao> = lazy {
    CachedBookmarkDao_Impl(this)
  }

  private val _cachedLibraryDao: Lazy<CachedLibraryDao> = lazy {
    CachedLibraryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 16. The first hash string must equal the value
    // that createAllTables writes into room_master_table, because Room compares the stored value
    // with this one to decide whether the file on disk matches this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(16,
        "e951f017976744e12eaa60f8baf1cbb1", "e7dcff6ef4a6d03c9311efd52756180a") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // detailed_books is the parent table: the other tables point their bookId at its TEXT id.
        // Only title, duration, createdAt and updatedAt are NOT NULL, and libraryId is a plain
        // column with no foreign key to libraries.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `detailed_books` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `author` TEXT, `narrator` TEXT, `year` TEXT, `abstract` TEXT, `publisher` TEXT, `duration` INTEGER NOT NULL, `libraryId` TEXT, `seriesJson` TEXT, `seriesNames` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Each book file row gets its own autoincrement key, so the same bookFileId may repeat
        // across books. ON DELETE CASCADE removes a book's files when the book row is deleted, but
        // only while foreign keys are on, which onOpen ensures.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookFileId` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` REAL NOT NULL, `mimeType` TEXT NOT NULL, `bookId` TEXT NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `detailed_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index foreign-key child columns on its own. Without this index, lookups
        // by book and cascading deletes from detailed_books would scan the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_files_bookId` ON `book_files` (`bookId`)")
        // Chapters have the same shape as book files: surrogate key, cascading foreign key to the
        // book, and an isCached flag stored as INTEGER (0 or 1).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_chapters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookChapterId` TEXT NOT NULL, `duration` REAL NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, `title` TEXT NOT NULL, `bookId` TEXT NOT NULL, `isCached` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `detailed_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapters_bookId` ON `book_chapters` (`bookId`)")
        // bookId is both the primary key and the foreign key, so a book has at most one progress
        // row, and that row disappears with the book.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_progress` (`bookId` TEXT NOT NULL, `currentTime` REAL NOT NULL, `isFinished` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `detailed_books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_media_progress_bookId` ON `media_progress` (`bookId`)")
        // libraries stands alone, with no foreign keys in or out. Deleting a library row leaves
        // books whose libraryId names it untouched.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `libraries` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Bookmarks have no foreign key to detailed_books, so they survive a book's deletion. They
        // are reached through the two indexes below, by libraryItemId and by createdAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cached_bookmark` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `libraryItemId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `totalPosition` INTEGER NOT NULL, `syncState` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_bookmark_libraryItemId` ON `cached_bookmark` (`libraryItemId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_bookmark_createdAt` ON `cached_bookmark` (`createdAt`)")
        // Room's own bookkeeping table, read on later opens to compare the stored identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, even if table creation runs
        // against a file that already has one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e951f017976744e12eaa60f8baf1cbb1')")
      }

      // Drops the six data tables but not room_master_table. A rebuild that follows this call
      // recreates the tables through createAllTables, which overwrites that table's single row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `detailed_books`")
        connection.execSQL("DROP TABLE IF EXISTS `book_files`")
        connection.execSQL("DROP TABLE IF EXISTS `book_chapters`")
        connection.execSQL("DROP TABLE IF EXISTS `media_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `libraries`")
        connection.execSQL("DROP TABLE IF EXISTS `cached_bookmark`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Runs before any migration step and removes Room's full-text sync triggers, so that
        // altering or rebuilding tables does not trip over them.
        dropFtsSyncTriggers(connection)
      }

      // No extra work is needed after a fresh create, because createAllTables already writes every
      // table and index.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Nothing runs after a migration; onValidateSchema still checks the result on open.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in creation order. For each one it builds the expected TableInfo, reads
      // the live one with read(connection, name), and returns a failure naming that table on the
      // first mismatch, with Expected and Found dumps. Later tables are not checked once one
      // fails, and success needs all six to match.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDetailedBooks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are column name, declared type, NOT NULL flag, position in the primary key (1
        // for the first key column, 0 for none), default value (none here), and where the
        // definition came from. So id here is a TEXT, NOT NULL, sole primary key column.
        _columnsDetailedBooks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("author", TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("narrator", TableInfo.Column("narrator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("year", TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("abstract", TableInfo.Column("abstract", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // duration is INTEGER here but REAL in book_files and book_chapters. The comparison is by
        // declared type, so the CREATE statement and this entry must change together.
        _columnsDetailedBooks.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("libraryId", TableInfo.Column("libraryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("seriesJson", TableInfo.Column("seriesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("seriesNames", TableInfo.Column("seriesNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDetailedBooks.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the live table must have no foreign keys either, so adding one in SQL
        // without adding it here fails validation.
        val _foreignKeysDetailedBooks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDetailedBooks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDetailedBooks: TableInfo = TableInfo("detailed_books", _columnsDetailedBooks, _foreignKeysDetailedBooks, _indicesDetailedBooks)
        val _existingDetailedBooks: TableInfo = read(connection, "detailed_books")
        // A single differing column type, nullability or key position is enough to make the tables
        // unequal and stop validation here.
        if (!_infoDetailedBooks.equals(_existingDetailedBooks)) {
          return ValidationResult(false, """
              |detailed_books(org.alnetor.lissen.content.cache.persistent.entity.BookEntity).
              | Expected:
              |""".trimMargin() + _infoDetailedBooks + """
              |
              | Found:
              |""".trimMargin() + _existingDetailedBooks)
        }
        // Must mirror the book_files CREATE statement column for column; the autoincrement id
        // appears as an INTEGER with primary key position 1.
        val _columnsBookFiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookFiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("bookFileId", TableInfo.Column("bookFileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("duration", TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookFiles.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, then the local and
        // referenced column lists paired by position: bookId maps to detailed_books.id.
        _foreignKeysBookFiles.add(TableInfo.ForeignKey("detailed_books", "CASCADE", "NO ACTION",
            listOf("bookId"), listOf("id")))
        val _indicesBookFiles: MutableSet<TableInfo.Index> = mutableSetOf()
        // A non-unique, single-column index with ascending order, matching index_book_files_bookId
        // as created above. A mismatch in name or uniqueness would fail the check.
        _indicesBookFiles.add(TableInfo.Index("index_book_files_bookId", false, listOf("bookId"),
            listOf("ASC")))
        val _infoBookFiles: TableInfo = TableInfo("book_files", _columnsBookFiles, _foreignKeysBookFiles, _indicesBookFiles)
        val _existingBookFiles: TableInfo = read(connection, "book_files")
        if (!_infoBookFiles.equals(_existingBookFiles)) {
          return ValidationResult(false, """
              |book_files(org.alnetor.lissen.content.cache.persistent.entity.BookFileEntity).
              | Expected:
              |""".trimMargin() + _infoBookFiles + """
              |
              | Found:
              |""".trimMargin() + _existingBookFiles)
        }
        // Same pattern as book_files. isCached is an INTEGER column, and start and end are REAL,
        // as in the CREATE statement.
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
        _foreignKeysBookChapters.add(TableInfo.ForeignKey("detailed_books", "CASCADE", "NO ACTION",
            listOf("bookId"), listOf("id")))
        val _indicesBookChapters: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBookChapters.add(TableInfo.Index("index_book_chapters_bookId", false, listOf("bookId"),
            listOf("ASC")))
        val _infoBookChapters: TableInfo = TableInfo("book_chapters", _columnsBookChapters, _foreignKeysBookChapters, _indicesBookChapters)
        val _existingBookChapters: TableInfo = read(connection, "book_chapters")
        if (!_infoBookChapters.equals(_existingBookChapters)) {
          return ValidationResult(false, """
              |book_chapters(org.alnetor.lissen.content.cache.persistent.entity.BookChapterEntity).
              | Expected:
              |""".trimMargin() + _infoBookChapters + """
              |
              | Found:
              |""".trimMargin() + _existingBookChapters)
        }
        val _columnsMediaProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // bookId carries primary key position 1 and also appears in the foreign key and index
        // below, matching its triple role in the CREATE statement.
        _columnsMediaProgress.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaProgress.put("currentTime", TableInfo.Column("currentTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaProgress.put("isFinished", TableInfo.Column("isFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaProgress.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMediaProgress.add(TableInfo.ForeignKey("detailed_books", "CASCADE", "NO ACTION",
            listOf("bookId"), listOf("id")))
        val _indicesMediaProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMediaProgress.add(TableInfo.Index("index_media_progress_bookId", false, listOf("bookId"),
            listOf("ASC")))
        val _infoMediaProgress: TableInfo = TableInfo("media_progress", _columnsMediaProgress, _foreignKeysMediaProgress, _indicesMediaProgress)
        val _existingMediaProgress: TableInfo = read(connection, "media_progress")
        if (!_infoMediaProgress.equals(_existingMediaProgress)) {
          return ValidationResult(false, """
              |media_progress(org.alnetor.lissen.content.cache.persistent.entity.MediaProgressEntity).
              | Expected:
              |""".trimMargin() + _infoMediaProgress + """
              |
              | Found:
              |""".trimMargin() + _existingMediaProgress)
        }
        // Libraries expect no foreign keys and no indexes, only the three NOT NULL TEXT columns.
        val _columnsLibraries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLibraries.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLibraries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLibraries: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLibraries: TableInfo = TableInfo("libraries", _columnsLibraries, _foreignKeysLibraries, _indicesLibraries)
        val _existingLibraries: TableInfo = read(connection, "libraries")
        if (!_infoLibraries.equals(_existingLibraries)) {
          return ValidationResult(false, """
              |libraries(org.alnetor.lissen.content.cache.persistent.entity.CachedLibraryEntity).
              | Expected:
              |""".trimMargin() + _infoLibraries + """
              |
              | Found:
              |""".trimMargin() + _existingLibraries)
        }
        // Bookmark positions and timestamps are INTEGER columns, and syncState is an INTEGER too,
        // all NOT NULL.
        val _columnsCachedBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCachedBookmark.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedBookmark.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedBookmark.put("libraryItemId", TableInfo.Column("libraryItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedBookmark.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedBookmark.put("totalPosition", TableInfo.Column("totalPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedBookmark.put("syncState", TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCachedBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCachedBookmark: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both bookmark indexes are non-unique, so several bookmarks may share a libraryItemId or
        // a createdAt value.
        _indicesCachedBookmark.add(TableInfo.Index("index_cached_bookmark_libraryItemId", false,
            listOf("libraryItemId"), listOf("ASC")))
        _indicesCachedBookmark.add(TableInfo.Index("index_cached_bookmark_createdAt", false,
            listOf("createdAt"), listOf("ASC")))
        val _infoCachedBookmark: TableInfo = TableInfo("cached_bookmark", _columnsCachedBookmark, _foreignKeysCachedBookmark, _indicesCachedBookmark)
        val _existingCachedBookmark: TableInfo = read(connection, "cached_bookmark")
        if (!_infoCachedBookmark.equals(_existingCachedBookmark)) {
          return ValidationResult(false, """
              |cached_bookmark(org.alnetor.lissen.content.cache.persistent.entity.CachedBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoCachedBookmark + """
              |
              | Found:
              |""".trimMargin() + _existingCachedBookmark)
        }
        // Reached only when all six live tables equal their expected definitions.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table and view maps stay empty because no full-text tables or views are declared.
   * The six names listed are the tables whose writes notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "detailed_books",
        "book_files", "book_chapters", "media_progress", "libraries", "cached_bookmark")
  }

  /**
   * The true argument tells Room the schema has foreign keys. Here detailed_books is deleted
   * before the three tables that reference it, so Room has to account for those constraints while
   * it empties the tables.
   */
  public override fun clearAllTables() {
    super.performClear(true, "detailed_books", "book_files", "book_chapters", "media_progress",
        "libraries", "cached_bookmark")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO reports the type converters it needs, keyed by its interface, so Room can check,
    // when it builds the database, that they were supplied.
    _typeConvertersMap.put(CachedBookDao::class, CachedBookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CachedBookmarkDao::class, CachedBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CachedLibraryDao::class, CachedLibraryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the set stays empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The list is empty, so Room creates no automatic migrations for this database.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built instance: the first call creates it, and every later call gets the
   * same object.
   */
  public override fun cachedBookDao(): CachedBookDao = _cachedBookDao.value

  public override fun cachedBookmarkDao(): CachedBookmarkDao = _cachedBookmarkDao.value

  public override fun cachedLibraryDao(): CachedLibraryDao = _cachedLibraryDao.value
}
