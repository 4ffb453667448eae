/*
 * Provides the CachedBookDao by taking a LocalCacheStorage from its provider and asking the
 * LocalCacheModule singleton for the DAO. The storage must therefore be resolvable before the DAO
 * can be.
 */
package org.alnetor.lissen.content.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.alnetor.lissen.content.cache.dao.CachedBookDao;

public final class LocalCacheModule_ProvideCachedBookDaoFactory implements Factory<CachedBookDao> {
  private final Provider<LocalCacheStorage> appDatabaseProvider;

  private LocalCacheModule_ProvideCachedBookDaoFactory(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CachedBookDao get() {
    // The storage is requested from its provider on every get, so how often storage objects are
    // created depends on that provider, not on this factory.
    return provideCachedBookDao(appDatabaseProvider.get());
  }

  public static LocalCacheModule_ProvideCachedBookDaoFactory create(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    return new LocalCacheModule_ProvideCachedBookDaoFactory(appDatabaseProvider);
  }

  public static CachedBookDao provideCachedBookDao(LocalCacheStorage appDatabase) {
    // A null DAO from the module raises an exception here rather than being injected into a
    // consumer.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideCachedBookDao(appDatabase));
  }
}
