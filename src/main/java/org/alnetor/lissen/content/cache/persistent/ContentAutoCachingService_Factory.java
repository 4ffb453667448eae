/*
 * Builds ContentAutoCachingService objects for Dagger by keeping one Provider per constructor
 * argument. create stores the five providers, get reads a value from each and hands them to
 * newInstance, which calls the constructor. Callers holding ready objects can use newInstance
 * directly and skip the providers.
 */
package org.alnetor.lissen.content.cache.persistent;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.common.NetworkService;
import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;
import org.alnetor.lissen.playback.MediaRepository;

public final class ContentAutoCachingService_Factory implements Factory<ContentAutoCachingService> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Private constructor, reached only through create; providers are kept as given and not queried
   * until get runs, so creating the factory builds none of the dependencies.
   */
  private ContentAutoCachingService_Factory(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.contextProvider = contextProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.mediaProvider = mediaProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ContentAutoCachingService get() {
    // Each call queries every provider once, in constructor order (context, media repository,
    // media provider, preferences, network service), and returns a new service object.
    return newInstance(contextProvider.get(), mediaRepositoryProvider.get(), mediaProvider.get(), sharedPreferencesProvider.get(), networkServiceProvider.get());
  }

  public static ContentAutoCachingService_Factory create(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new ContentAutoCachingService_Factory(contextProvider, mediaRepositoryProvider, mediaProvider, sharedPreferencesProvider, networkServiceProvider);
  }

  /**
   * Parameter order must stay aligned with the ContentAutoCachingService constructor, since the
   * values are passed straight through with no checks or null handling.
   */
  public static ContentAutoCachingService newInstance(Context context,
      MediaRepository mediaRepository, LissenMediaProvider mediaProvider,
      LissenSharedPreferences sharedPreferences, NetworkService networkService) {
    return new ContentAutoCachingService(context, mediaRepository, mediaProvider, sharedPreferences, networkService);
  }
}
