/*
 * Produces ShortTermCacheStorageProperties for Dagger from an Android Context. get asks the
 * context provider for a value on each call and passes it to newInstance, which runs the
 * constructor.
 */
package org.alnetor.lissen.content.cache.temporary;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShortTermCacheStorageProperties_Factory implements Factory<ShortTermCacheStorageProperties> {
  private final Provider<Context> contextProvider;

  private ShortTermCacheStorageProperties_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortTermCacheStorageProperties get() {
    return newInstance(contextProvider.get());
  }

  public static ShortTermCacheStorageProperties_Factory create(
      Provider<Context> contextProvider) {
    return new ShortTermCacheStorageProperties_Factory(contextProvider);
  }

  /**
   * Lets a caller that already has a Context build the object without going through a provider.
   */
  public static ShortTermCacheStorageProperties newInstance(Context context) {
    return new ShortTermCacheStorageProperties(context);
  }
}
