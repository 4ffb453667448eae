/*
 * Builds CacheBookStorageProperties for dependency injection. create wraps a Context provider, and
 * each get call pulls a Context from it and passes it to newInstance, which constructs a new
 * properties object every time.
 */
package org.alnetor.lissen.content.cache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheBookStorageProperties_Factory implements Factory<CacheBookStorageProperties> {
  private final Provider<Context> contextProvider;

  private CacheBookStorageProperties_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheBookStorageProperties get() {
    // The Context is fetched when get runs, not when the factory is built, so the provider decides
    // which Context is used.
    return newInstance(contextProvider.get());
  }

  public static CacheBookStorageProperties_Factory create(Provider<Context> contextProvider) {
    return new CacheBookStorageProperties_Factory(contextProvider);
  }

  public static CacheBookStorageProperties newInstance(Context context) {
    return new CacheBookStorageProperties(context);
  }
}
