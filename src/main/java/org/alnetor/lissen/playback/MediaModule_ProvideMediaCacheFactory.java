/*
 * Supplies a media3 Cache to Dagger by delegating to provideMediaCache on MediaModule's INSTANCE,
 * with the Context taken from the stored provider.
 */
package org.alnetor.lissen.playback;

import android.content.Context;

import androidx.media3.datasource.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvideMediaCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  private MediaModule_ProvideMediaCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideMediaCache(contextProvider.get());
  }

  public static MediaModule_ProvideMediaCacheFactory create(Provider<Context> contextProvider) {
    return new MediaModule_ProvideMediaCacheFactory(contextProvider);
  }

  public static Cache provideMediaCache(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Cache never reaches whatever receives it.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMediaCache(context));
  }
}
