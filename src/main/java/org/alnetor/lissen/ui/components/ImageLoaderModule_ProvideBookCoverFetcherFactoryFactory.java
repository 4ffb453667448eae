/*
 * Supplies a BookCoverFetcherFactory by passing a local cache repository and a media provider to
 * ImageLoaderModule's provider method. get() draws both dependencies from their providers on each
 * call and delegates to the static provideBookCoverFetcherFactory. That static method can also be
 * called directly with ready values.
 */
package org.alnetor.lissen.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository;

public final class ImageLoaderModule_ProvideBookCoverFetcherFactoryFactory implements Factory<BookCoverFetcherFactory> {
  private final Provider<LocalCacheRepository> localCacheRepositoryProvider;

  private final Provider<LissenMediaProvider> mediaChannelProvider;

  private ImageLoaderModule_ProvideBookCoverFetcherFactoryFactory(
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    this.localCacheRepositoryProvider = localCacheRepositoryProvider;
    this.mediaChannelProvider = mediaChannelProvider;
  }

  @Override
  public BookCoverFetcherFactory get() {
    return provideBookCoverFetcherFactory(localCacheRepositoryProvider.get(), mediaChannelProvider.get());
  }

  public static ImageLoaderModule_ProvideBookCoverFetcherFactoryFactory create(
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    return new ImageLoaderModule_ProvideBookCoverFetcherFactoryFactory(localCacheRepositoryProvider, mediaChannelProvider);
  }

  public static BookCoverFetcherFactory provideBookCoverFetcherFactory(
      LocalCacheRepository localCacheRepository, LissenMediaProvider mediaChannel) {
    // checkNotNullFromProvides throws if the module method returns null. A null result therefore
    // fails here, at injection time, instead of surfacing later inside the image loader.
    return Preconditions.checkNotNullFromProvides(ImageLoaderModule.INSTANCE.provideBookCoverFetcherFactory(localCacheRepository, mediaChannel));
  }
}
