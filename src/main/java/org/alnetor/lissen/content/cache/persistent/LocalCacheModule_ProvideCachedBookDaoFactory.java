/*
 * Exposes a CachedBookDao to Dagger by asking the module's single INSTANCE to derive it from a
 * LocalCacheStorage. get first resolves the storage from the stored provider, then calls
 * provideCachedBookDao, so this factory depends on the database factory being wired in.
 */
package org.alnetor.lissen.content.cache.persistent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao;

public final class LocalCacheModule_ProvideCachedBookDaoFactory implements Factory<CachedBookDao> {
  private final Provider<LocalCacheStorage> appDatabaseProvider;

  private LocalCacheModule_ProvideCachedBookDaoFactory(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CachedBookDao get() {
    // The storage provider is queried on every get; whether that yields the same database each
    // time depends on how that provider is bound.
    return provideCachedBookDao(appDatabaseProvider.get());
  }

  public static LocalCacheModule_ProvideCachedBookDaoFactory create(
      Provider<LocalCacheStorage> appDatabaseProvider) {
    return new LocalCacheModule_ProvideCachedBookDaoFactory(appDatabaseProvider);
  }

  public static CachedBookDao provideCachedBookDao(LocalCacheStorage appDatabase) {
    // A null result from the module triggers a NullPointerException here through
    // checkNotNullFromProvides, instead of handing null to consumers.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideCachedBookDao(appDatabase));
  }
}
