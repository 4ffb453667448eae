/*
 * Constructs CachingModelView instances from six dependencies: a Context, the local cache
 * repository, the caching progress tracker, the caching manager, the shared preferences and the
 * cached cover provider. The factory keeps one provider per dependency, and get() resolves all six
 * in constructor order and forwards them to newInstance. The constructor is private, so create()
 * is the only way to obtain a factory.
 */
package org.alnetor.lissen.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.cache.persistent.ContentCachingManager;
import org.alnetor.lissen.content.cache.persistent.ContentCachingProgress;
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository;
import org.alnetor.lissen.content.cache.temporary.CachedCoverProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class CachingModelView_Factory implements Factory<CachingModelView> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalCacheRepository> localCacheRepositoryProvider;

  private final Provider<ContentCachingProgress> contentCachingProgressProvider;

  private final Provider<ContentCachingManager> contentCachingManagerProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  /**
   * Despite the name, this field is a Provider of CachedCoverProvider. Calling get() on it yields
   * the cover provider itself.
   */
  private final Provider<CachedCoverProvider> cachedCoverProvider;

  private CachingModelView_Factory(Provider<Context> contextProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<ContentCachingProgress> contentCachingProgressProvider,
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<CachedCoverProvider> cachedCoverProvider) {
    this.contextProvider = contextProvider;
    this.localCacheRepositoryProvider = localCacheRepositoryProvider;
    this.contentCachingProgressProvider = contentCachingProgressProvider;
    this.contentCachingManagerProvider = contentCachingManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.cachedCoverProvider = cachedCoverProvider;
  }

  @Override
  public CachingModelView get() {
    // The argument order must match the CachingModelView constructor. All six types differ, so a
    // swapped pair fails to compile. Adding a dependency means updating the fields, the
    // constructor, create(), this call and newInstance together.
    return newInstance(contextProvider.get(), localCacheRepositoryProvider.get(), contentCachingProgressProvider.get(), contentCachingManagerProvider.get(), preferencesProvider.get(), cachedCoverProvider.get());
  }

  public static CachingModelView_Factory create(Provider<Context> contextProvider,
      Provider<LocalCacheRepository> localCacheRepositoryProvider,
      Provider<ContentCachingProgress> contentCachingProgressProvider,
      Provider<ContentCachingManager> contentCachingManagerProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<CachedCoverProvider> cachedCoverProvider) {
    return new CachingModelView_Factory(contextProvider, localCacheRepositoryProvider, contentCachingProgressProvider, contentCachingManagerProvider, preferencesProvider, cachedCoverProvider);
  }

  /**
   * Lets the graph build the view model from values it already holds, skipping the provider
   * lookups that get() performs.
   */
  public static CachingModelView newInstance(Context context,
      LocalCacheRepository localCacheRepository,
      ContentCachingProgress contentCachingProgress,
      ContentCachingManager contentCachingManager, LissenSharedPreferences preferences,
      CachedCoverProvider cachedCoverProvider) {
    return new CachingModelView(context, localCacheRepository, contentCachingProgress, contentCachingManager, preferences, cachedCoverProvider);
  }
}
