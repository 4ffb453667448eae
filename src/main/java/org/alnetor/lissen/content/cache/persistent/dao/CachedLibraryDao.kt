package org.alnetor.lissen.content.cache.persistent.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.alnetor.lissen.content.cache.persistent.entity.CachedLibraryEntity
import org.alnetor.lissen.domain.Library

@Dao
interface CachedLibraryDao {
  /**
   * Makes the stored libraries exactly [libraries]: each one is inserted or replaced, and every
   * other stored library is deleted (all of them, when the list is empty).
   */
  @Transaction
  suspend fun updateLibraries(libraries: List<Library>) {
    val entities = libraries.map { CachedLibraryEntity(id = it.id, title = it.title, type = it.type) }
    upsertLibraries(entities)
    deleteLibrariesExcept(entities.map { it.id })
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertLibraries(libraries: List<CachedLibraryEntity>)

  @Query("SELECT * FROM libraries WHERE id = :libraryId")
  suspend fun fetchLibrary(libraryId: String): CachedLibraryEntity?

  @Query("SELECT * FROM libraries")
  suspend fun fetchLibraries(): List<CachedLibraryEntity>

  @Query("DELETE FROM libraries WHERE id NOT IN (:ids)")
  suspend fun deleteLibrariesExcept(ids: List<String>)
}
