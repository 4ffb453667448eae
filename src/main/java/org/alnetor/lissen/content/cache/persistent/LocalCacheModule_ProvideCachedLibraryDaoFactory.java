/*
 * Exposes a CachedLibraryDao to Dagger by asking the module's single INSTANCE to derive it from a
 * LocalCacheStorage. get resolves the storage through the stored provider and then calls
 * provideCachedLibraryDao, so the database binding must be available before this factory can
 * produce a DAO.
 */
package org.alnetor.lissen.content.cache.persistent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao;

public final class LocalCacheModule_ProvideCachedLibraryDaoFactory implements Factory<CachedLibraryDao> {
  private final Provider<LocalCacheStorage> appDatabaseProvider;

  private LocalCacheModule_ProvideCachedLibraryDaoFactory(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CachedLibraryDao get() {
    // The storage provider is consulted on every get; the DAO comes from whichever
    // LocalCacheStorage that provider returns.
    return provideCachedLibraryDao(appDatabaseProvider.get());
  }

  public static LocalCacheModule_ProvideCachedLibraryDaoFactory create(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    return new LocalCacheModule_ProvideCachedLibraryDaoFactory(appDatabaseProvider);
  }

  public static CachedLibraryDao provideCachedLibraryDao(LocalCacheStorage appDatabase) {
    // A null DAO from the module raises a NullPointerException through checkNotNullFromProvides,
    // so the failure appears at this point rather than later.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideCachedLibraryDao(appDatabase));
  }
}
