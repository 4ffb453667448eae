/*
 * Exposes the local cache database to Dagger: get reads a Context from the stored provider and
 * calls the module's provideAppDatabase through the module's single INSTANCE. create wraps the
 * provider, and the static provideAppDatabase can be called directly with a Context.
 */
package org.alnetor.lissen.content.cache.persistent;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalCacheModule_ProvideAppDatabaseFactory implements Factory<LocalCacheStorage> {
  private final Provider<Context> contextProvider;

  private LocalCacheModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalCacheStorage get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static LocalCacheModule_ProvideAppDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new LocalCacheModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static LocalCacheStorage provideAppDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // database fails here instead of in later users.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideAppDatabase(context));
  }
}
