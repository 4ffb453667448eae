/*
 * Obtains the LocalCacheStorage by delegating to provideAppDatabase on the LocalCacheModule
 * singleton. The Context comes from the injected provider on each get.
 */
package org.alnetor.lissen.content.cache;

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
    // checkNotNullFromProvides throws if the module returns null. A missing storage therefore
    // fails here instead of reaching code that depends on LocalCacheStorage.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideAppDatabase(context));
  }
}
