/*
 * Builds ContentCachingManager objects for Dagger from six stored providers, one per constructor
 * argument. create captures the providers without querying them; get reads one value from each and
 * passes them to newInstance, which calls the constructor. newInstance can be used alone when the
 * caller already has the dependencies.
 */
package org.alnetor.lissen.content.cache.persistent;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider;
import org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository;
import org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class ContentCachingManager_Factory implements Factory<ContentCachingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CachedBookRepository> bookRepositoryProvider;

  private final Provider<CachedLibraryRepository> libraryRepositoryProvider;

  private final Provider<OfflineBookStorageProperties> propertiesProvider;

  /**
   * A Dagger Provider whose values are themselves RequestHeadersProvider objects; get unwraps it
   * once and passes the result to the manager.
   */
  private final Provider<RequestHeadersProvider> requestHeadersProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  /**
   * Private, so the only way in is create; the six providers are stored unchanged and nothing is
   * resolved until get is called.
   */
  private ContentCachingManager_Factory(Provider<Context> contextProvider,
      Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<OfflineBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.requestHeadersProvider = requestHeadersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContentCachingManager get() {
    // Every get resolves all six providers in constructor order and returns a new
    // ContentCachingManager; a provider that throws stops construction before the constructor
    // runs.
    return newInstance(contextProvider.get(), bookRepositoryProvider.get(), libraryRepositoryProvider.get(), propertiesProvider.get(), requestHeadersProvider.get(), preferencesProvider.get());
  }

  public static ContentCachingManager_Factory create(Provider<Context> contextProvider,
      Provider<CachedBookRepository> bookRepositoryProvider,
      Provider<CachedLibraryRepository> libraryRepositoryProvider,
      Provider<OfflineBookStorageProperties> propertiesProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    return new ContentCachingManager_Factory(contextProvider, bookRepositoryProvider, libraryRepositoryProvider, propertiesProvider, requestHeadersProvider, preferencesProvider);
  }

  /**
   * Arguments go to the ContentCachingManager constructor in this exact order, context first and
   * preferences last, with no checks added here.
   */
  public static ContentCachingManager newInstance(Context context,
      CachedBookRepository bookRepository, CachedLibraryRepository libraryRepository,
      OfflineBookStorageProperties properties, RequestHeadersProvider requestHeadersProvider,
      LissenSharedPreferences preferences) {
    return new ContentCachingManager(context, bookRepository, libraryRepository, properties, requestHeadersProvider, preferences);
  }
}
