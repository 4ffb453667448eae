/*
 * Supplies CachedCoverProvider to Dagger from an Android Context and the
 * ShortTermCacheStorageProperties. get reads both providers on every call and hands the values to
 * newInstance. newInstance always runs the constructor, so whether the results share their Context
 * or properties depends only on what those providers return.
 */
package org.alnetor.lissen.content.cache.temporary;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CachedCoverProvider_Factory implements Factory<CachedCoverProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ShortTermCacheStorageProperties> propertiesProvider;

  private CachedCoverProvider_Factory(Provider<Context> contextProvider,
      Provider<ShortTermCacheStorageProperties> propertiesProvider) {
    this.contextProvider = contextProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public CachedCoverProvider get() {
    return newInstance(contextProvider.get(), propertiesProvider.get());
  }

  /**
   * Only entry point, because the constructor is private.
   */
  public static CachedCoverProvider_Factory create(Provider<Context> contextProvider,
      Provider<ShortTermCacheStorageProperties> propertiesProvider) {
    return new CachedCoverProvider_Factory(contextProvider, propertiesProvider);
  }

  public static CachedCoverProvider newInstance(Context context,
      ShortTermCacheStorageProperties properties) {
    return new CachedCoverProvider(context, properties);
  }
}
