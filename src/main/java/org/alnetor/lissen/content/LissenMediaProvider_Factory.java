/*
 * Builds LissenMediaProvider objects for Dagger by keeping one Provider for each constructor
 * argument. create stores the providers, get pulls one value from each and forwards them to
 * newInstance, and newInstance calls the constructor directly. newInstance can also be called on
 * its own with ready-made objects, bypassing the providers entirely.
 */
package org.alnetor.lissen.content;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider;
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository;
import org.alnetor.lissen.content.cache.temporary.CachedBookmarkProvider;
import org.alnetor.lissen.content.cache.temporary.CachedCoverProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class LissenMediaProvider_Factory implements Factory<LissenMediaProvider> {
  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<AudiobookshelfChannelProvider> channelProvider;

  private final Provider<LocalCacheRepository> localCacheRepositoryProvider;

  private final Provider<CachedCoverProvider> cachedCoverProvider;

  private final Provider<CachedBookmarkProvider> cachedBookmarkProvider;

  /**
   * Private, so factories come only through create; the providers are stored but not queried here,
   * so building the factory does not build any dependency.
   */
  private LissenMediaProvider_Factory(Provider<LissenSharedPreferences> preferencesProvider,
      Provider<AudiobookshelfChannelProvider> channelProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<CachedCoverProvider> cachedCoverProvider,
      Provider<CachedBookmarkProvider> cachedBookmarkProvider) {
    this.preferencesProvider = preferencesProvider;
    this.channelProvider = channelProvider;
    this.localCacheRepositoryProvider = localCacheRepositoryProvider;
    this.cachedCoverProvider = cachedCoverProvider;
    this.cachedBookmarkProvider = cachedBookmarkProvider;
  }

  @Override
  public LissenMediaProvider get() {
    // Each get queries all five providers in parameter order and returns a new
    // LissenMediaProvider; whether the dependencies it receives are shared or fresh depends on how
    // each Provider behaves.
    return newInstance(preferencesProvider.get(), channelProvider.get(), localCacheRepositoryProvider.get(), cachedCoverProvider.get(), cachedBookmarkProvider.get());
  }

  public static LissenMediaProvider_Factory create(
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<AudiobookshelfChannelProvider> channelProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<CachedCoverProvider> cachedCoverProvider,
      Provider<CachedBookmarkProvider> cachedBookmarkProvider) {
    return new LissenMediaProvider_Factory(preferencesProvider, channelProvider, localCacheRepositoryProvider, cachedCoverProvider, cachedBookmarkProvider);
  }

  /**
   * Argument order matches the LissenMediaProvider constructor, preferences first and the bookmark
   * cache last; reordering parameters here would pass objects to the wrong constructor slots.
   */
  public static LissenMediaProvider newInstance(LissenSharedPreferences preferences,
      AudiobookshelfChannelProvider channelProvider, LocalCacheRepository localCacheRepository,
      CachedCoverProvider cachedCoverProvider, CachedBookmarkProvider cachedBookmarkProvider) {
    return new LissenMediaProvider(preferences, channelProvider, localCacheRepository, cachedCoverProvider, cachedBookmarkProvider);
  }
}
