/*
 * Builds a CachedBookmarkProvider from an AudiobookshelfChannelProvider and a LocalCacheRepository
 * for Dagger. create stores the two providers once, and each get pulls one value from each
 * provider and passes both to newInstance, which runs the constructor. Code that already holds
 * both dependencies can call newInstance directly and skip the providers.
 */
package org.alnetor.lissen.content.cache.temporary;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider;
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository;

public final class CachedBookmarkProvider_Factory implements Factory<CachedBookmarkProvider> {
  private final Provider<AudiobookshelfChannelProvider> channelProvider;

  private final Provider<LocalCacheRepository> localCacheRepositoryProvider;

  private CachedBookmarkProvider_Factory(Provider<AudiobookshelfChannelProvider> channelProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider) {
    this.channelProvider = channelProvider;
    this.localCacheRepositoryProvider = localCacheRepositoryProvider;
  }

  @Override
  public CachedBookmarkProvider get() {
    // The channel provider is resolved before the repository provider, so any work or failure in
    // the first happens before the second is touched.
    return newInstance(channelProvider.get(), localCacheRepositoryProvider.get());
  }

  public static CachedBookmarkProvider_Factory create(
      Provider<AudiobookshelfChannelProvider> channelProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider) {
    // The constructor is private, so this is the only way to get a factory instance.
    return new CachedBookmarkProvider_Factory(channelProvider, localCacheRepositoryProvider);
  }

  public static CachedBookmarkProvider newInstance(AudiobookshelfChannelProvider channelProvider,
      LocalCacheRepository localCacheRepository) {
    return new CachedBookmarkProvider(channelProvider, localCacheRepository);
  }
}
