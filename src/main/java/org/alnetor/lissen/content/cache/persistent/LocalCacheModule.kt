/*
 * Provides one Room database, named DATABASE_NAME, for the whole app, along with the three DAOs
 * taken from it. Every repository therefore works on the same database instance.
 */
package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao
import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalCacheModule {
  /**
   * Name of the database that Room opens. Changing it makes the app open a different, new
   * database.
   */
  const val DATABASE_NAME = "lissen_local_cache_storage"

  @Provides
  @Singleton
  fun provideAppDatabase(
    @ApplicationContext context: Context,
  ): LocalCacheStorage = Room.databaseBuilder(context, LocalCacheStorage::class.java, DATABASE_NAME).build()

  /**
   * Each DAO comes from the singleton database, so all DAOs share its connections and its
   * transactions.
   */
  @Provides
  @Singleton
  fun provideCachedBookDao(appDatabase: LocalCacheStorage): CachedBookDao = appDatabase.cachedBookDao()

  @Provides
  @Singleton
  fun provideCachedBookmarkDao(appDatabase: LocalCacheStorage): CachedBookmarkDao = appDatabase.cachedBookmarkDao()

  @Provides
  @Singleton
  fun provideCachedLibraryDao(appDatabase: LocalCacheStorage): CachedLibraryDao = appDatabase.cachedLibraryDao()
}
