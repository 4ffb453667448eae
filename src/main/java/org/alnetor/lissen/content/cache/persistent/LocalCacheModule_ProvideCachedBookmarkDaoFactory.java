/*
 * Exposes a CachedBookmarkDao to Dagger by asking the module's single INSTANCE to obtain it from a
 * LocalCacheStorage. get resolves the storage from the stored provider first and then calls
 * provideCachedBookmarkDao, so this factory needs the database binding to be available.
 */
package org.alnetor.lissen.content.cache.persistent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao;

public final class LocalCacheModule_ProvideCachedBookmarkDaoFactory implements Factory<CachedBookmarkDao> {
  private final Provider<LocalCacheStorage> appDatabaseProvider;

  private LocalCacheModule_ProvideCachedBookmarkDaoFactory(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CachedBookmarkDao get() {
    // The storage is requested on each get, so the DAO is derived from whatever LocalCacheStorage
    // the provider returns at that moment.
    return provideCachedBookmarkDao(appDatabaseProvider.get());
  }

  public static LocalCacheModule_ProvideCachedBookmarkDaoFactory create(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    return new LocalCacheModule_ProvideCachedBookmarkDaoFactory(appDatabaseProvider);
  }

  public static CachedBookmarkDao provideCachedBookmarkDao(LocalCacheStorage appDatabase) {
    // checkNotNullFromProvides rejects a null DAO from the module with a NullPointerException, so
    // a missing DAO fails here rather than in later users.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideCachedBookmarkDao(appDatabase));
  }
}
