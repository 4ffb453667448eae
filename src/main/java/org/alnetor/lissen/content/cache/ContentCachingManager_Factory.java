/*
 * Assembles a ContentCachingManager from five dependencies: the book and library cache
 * repositories, the storage properties, the request headers provider and the shared preferences.
 * create stores one provider per dependency. get resolves all five and hands them to newInstance,
 * which calls the constructor directly. newInstance is public and static, so code that already
 * holds the five values can build a manager without any providers.
 */
package org.alnetor.lissen.content.cache;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider;
import org.alnetor.lissen.content.cache.api.CachedBookRepository;
import org.alnetor.lissen.content.cache.api.CachedLibraryRepository;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class ContentCachingManager_Factory implements Factory<ContentCachingManager> {
  private final Provider<CachedBookRepository> bookRepositoryProvider;

  private final Provider<CachedLibraryRepository> libraryRepositoryProvider;

  private final Provider<CacheBookStorageProperties> propertiesProvider;

  private final Provider<RequestHeadersProvider> requestHeadersProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private ContentCachingManager_Factory(Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<CacheBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.requestHeadersProvider = requestHeadersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContentCachingManager get() {
    // Providers are resolved left to right in constructor-argument order on every call, and
    // nothing is cached here. Each get builds a new manager, although the dependencies inside it
    // may be shared if the providers return shared instances.
    return newInstance(bookRepositoryProvider.get(), libraryRepositoryProvider.get(), propertiesProvider.get(), requestHeadersProvider.get(), preferencesProvider.get());
  }

  public static ContentCachingManager_Factory create(
      Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<CacheBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    return new ContentCachingManager_Factory(bookRepositoryProvider, libraryRepositoryProvider, propertiesProvider, requestHeadersProvider, preferencesProvider);
  }

  /**
   * Passes the values through unchanged with no null checks, unlike the LocalCacheModule factories
   * in this package, which wrap their results in checkNotNullFromProvides.
   */
  public static ContentCachingManager newInstance(CachedBookRepository bookRepository,
      CachedLibraryRepository libraryRepository, CacheBookStorageProperties properties,
      RequestHeadersProvider requestHeadersProvider, LissenSharedPreferences preferences) {
    return new ContentCachingManager(bookRepository, libraryRepository, properties, requestHeadersProvider, preferences);
  }
}
