package org.alnetor.lissen.content.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider;
import org.alnetor.lissen.content.cache.api.CachedBookRepository;
import org.alnetor.lissen.content.cache.api.CachedLibraryRepository;

/**
 * Holds one Provider per ContentCachingService constructor argument, so no dependency is resolved
 * until get runs.
 */
public final class ContentCachingService_Factory implements Factory<ContentCachingService> {
  private final Provider<Context> contextProvider;

  private final Provider<CachedBookRepository> bookRepositoryProvider;

  private final Provider<CachedLibraryRepository> libraryRepositoryProvider;

  private final Provider<CacheBookStorageProperties> propertiesProvider;

  private final Provider<RequestHeadersProvider> requestHeadersProvider;

  public ContentCachingService_Factory(Provider<Context> contextProvider,
      Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<CacheBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider) {
    this.contextProvider = contextProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.requestHeadersProvider = requestHeadersProvider;
  }

  @Override
  public ContentCachingService get() {
    // Resolves all five providers on each call, in declaration order, then builds a fresh service;
    // this factory keeps no instance between calls.
    return newInstance(contextProvider.get(), bookRepositoryProvider.get(), libraryRepositoryProvider.get(), propertiesProvider.get(), requestHeadersProvider.get());
  }

  public static ContentCachingService_Factory create(Provider<Context> contextProvider,
      Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<CacheBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider) {
    return new ContentCachingService_Factory(contextProvider, bookRepositoryProvider, libraryRepositoryProvider, propertiesProvider, requestHeadersProvider);
  }

  /**
   * Builds the service from dependencies the caller already holds, bypassing the providers. The
   * parameter list must stay in step with the ContentCachingService constructor.
   */
  public static ContentCachingService newInstance(Context context,
      CachedBookRepository bookRepository, CachedLibraryRepository libraryRepository,
      CacheBookStorageProperties properties, RequestHeadersProvider requestHeadersProvider) {
    return new ContentCachingService(context, bookRepository, libraryRepository, properties, requestHeadersProvider);
  }
}
