/*
 * Builds a LocalCacheRepository from the book and library cache repositories. The same two
 * repository types also feed ContentCachingManager_Factory. Whether the repository and the manager
 * share the actual instances depends on the providers supplied to each create call.
 */
package org.alnetor.lissen.content.cache;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.cache.api.CachedBookRepository;
import org.alnetor.lissen.content.cache.api.CachedLibraryRepository;

public final class LocalCacheRepository_Factory implements Factory<LocalCacheRepository> {
  private final Provider<CachedBookRepository> cachedBookRepositoryProvider;

  private final Provider<CachedLibraryRepository> cachedLibraryRepositoryProvider;

  private LocalCacheRepository_Factory(
      Provider<CachedBookRepository> cachedBookRepositoryProvider,
      Provider<CachedLibraryRepository> cachedLibraryRepositoryProvider) {
    this.cachedBookRepositoryProvider = cachedBookRepositoryProvider;
    this.cachedLibraryRepositoryProvider = cachedLibraryRepositoryProvider;
  }

  @Override
  public LocalCacheRepository get() {
    // The book provider is resolved before the library provider, matching the constructor's
    // parameter order, and a new repository is built on every get.
    return newInstance(cachedBookRepositoryProvider.get(), cachedLibraryRepositoryProvider.get());
  }

  public static LocalCacheRepository_Factory create(
      Provider<CachedBookRepository> cachedBookRepositoryProvider,
      Provider<CachedLibraryRepository> cachedLibraryRepositoryProvider) {
    return new LocalCacheRepository_Factory(cachedBookRepositoryProvider, cachedLibraryRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories construct the object directly. Neither
   * argument is checked for null.
   */
  public static LocalCacheRepository newInstance(CachedBookRepository cachedBookRepository,
      CachedLibraryRepository cachedLibraryRepository) {
    return new LocalCacheRepository(cachedBookRepository, cachedLibraryRepository);
  }
}
