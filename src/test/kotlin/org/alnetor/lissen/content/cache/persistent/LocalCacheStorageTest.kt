/*
 * Checks that writing a second library list through the cached-library DAO replaces the first list
 * instead of merging with it. It runs against a real Room database built by LocalCacheModule under
 * Robolectric. The database is closed in finally, so a failing assertion still releases it.
 */
package org.alnetor.lissen.content.cache.persistent

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.alnetor.lissen.content.cache.persistent.entity.CachedLibraryEntity
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.LibraryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalCacheStorageTest {
  @Test
  fun `updateLibraries replaces the stored set`() = runBlocking {
    val storage = LocalCacheModule.provideAppDatabase(ApplicationProvider.getApplicationContext())
    try {
      val dao = storage.cachedLibraryDao()
      dao.updateLibraries(
        listOf(Library("l1", "Books", LibraryType.LIBRARY), Library("l2", "Shows", LibraryType.PODCAST)),
      )
      // The second set keeps l2 under a new title and drops l1, so a true replace must show the
      // new title and no l1.
      dao.updateLibraries(
        listOf(Library("l2", "Podcasts", LibraryType.PODCAST), Library("l3", "More", LibraryType.LIBRARY)),
      )

      assertEquals(
        listOf(
          CachedLibraryEntity("l2", "Podcasts", LibraryType.PODCAST),
          CachedLibraryEntity("l3", "More", LibraryType.LIBRARY),
        ),
        dao.fetchLibraries().sortedBy { it.id },
      )
      assertNull(dao.fetchLibrary("l1"))
    } finally {
      storage.close()
    }
  }
}
