/*
 * Provides the CachedLibraryDao the same way the book DAO is provided. It takes a
 * LocalCacheStorage from its provider and asks the LocalCacheModule singleton to derive the DAO
 * from it.
 */
package org.alnetor.lissen.content.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.alnetor.lissen.content.cache.dao.CachedLibraryDao;

public final class LocalCacheModule_ProvideCachedLibraryDaoFactory implements Factory<CachedLibraryDao> {
  private final Provider<LocalCacheStorage> appDatabaseProvider;

  private LocalCacheModule_ProvideCachedLibraryDaoFactory(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CachedLibraryDao get() {
    // Each get resolves the storage again before deriving the DAO. Any sharing of storage between
    // calls comes from the provider passed to create.
    return provideCachedLibraryDao(appDatabaseProvider.get());
  }

  public static LocalCacheModule_ProvideCachedLibraryDaoFactory create(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    return new LocalCacheModule_ProvideCachedLibraryDaoFactory(appDatabaseProvider);
  }

  public static CachedLibraryDao provideCachedLibraryDao(LocalCacheStorage appDatabase) {
    // checkNotNullFromProvides turns a null result from the module into an immediate exception, so
    // no null library DAO is handed out.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideCachedLibraryDao(appDatabase));
  }
}
