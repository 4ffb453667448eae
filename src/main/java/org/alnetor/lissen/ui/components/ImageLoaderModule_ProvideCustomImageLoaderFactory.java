/*
 * Supplies the app's coil ImageLoader by passing a Context and a BookCoverFetcherFactory to
 * ImageLoaderModule's provider method. Because the fetcher factory comes from its own provider,
 * every get() call also resolves a BookCoverFetcherFactory before the loader is built.
 */
package org.alnetor.lissen.ui.components;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageLoaderModule_ProvideCustomImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<BookCoverFetcherFactory> bookCoverFetcherFactoryProvider;

  private ImageLoaderModule_ProvideCustomImageLoaderFactory(Provider<Context> contextProvider,
      Provider<BookCoverFetcherFactory> bookCoverFetcherFactoryProvider) {
    this.contextProvider = contextProvider;
    this.bookCoverFetcherFactoryProvider = bookCoverFetcherFactoryProvider;
  }

  @Override
  public ImageLoader get() {
    return provideCustomImageLoader(contextProvider.get(), bookCoverFetcherFactoryProvider.get());
  }

  public static ImageLoaderModule_ProvideCustomImageLoaderFactory create(
      Provider<Context> contextProvider,
      Provider<BookCoverFetcherFactory> bookCoverFetcherFactoryProvider) {
    return new ImageLoaderModule_ProvideCustomImageLoaderFactory(contextProvider, bookCoverFetcherFactoryProvider);
  }

  public static ImageLoader provideCustomImageLoader(Context context,
      BookCoverFetcherFactory bookCoverFetcherFactory) {
    // If the module method returns a null ImageLoader, checkNotNullFromProvides turns it into an
    // immediate exception.
    return Preconditions.checkNotNullFromProvides(ImageLoaderModule.INSTANCE.provideCustomImageLoader(context, bookCoverFetcherFactory));
  }
}
