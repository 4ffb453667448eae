/*
 * Builds MediaLibrarySessionCallback objects for Dagger's dependency graph from six providers. The
 * create method stores the providers without resolving any of them. Each later get call pulls one
 * value from every provider, in constructor order, and passes them to newInstance, which calls the
 * constructor directly. The static newInstance also lets callers that already hold the six
 * dependencies build a callback without going through the providers.
 */
package org.alnetor.lissen.playback;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;
import org.alnetor.lissen.playback.service.PlaybackSynchronizationService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaLibrarySessionCallback_Factory implements Factory<MediaLibrarySessionCallback> {
  // The provider fields are final and set once in the constructor. Whether get hands back a shared
  // or a new dependency depends on how each provider is scoped, not on this class.
  private final Provider<Context> contextProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LissenMediaProvider> lissenMediaProvider;

  private final Provider<MediaLibraryTree> libraryTreeProvider;

  private final Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider;

  // Private, so instances come only through create. No null checks happen here, so a null provider
  // fails only when get runs.
  private MediaLibrarySessionCallback_Factory(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenMediaProvider> lissenMediaProvider,
      Provider<MediaLibraryTree> libraryTreeProvider,
      Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.lissenMediaProvider = lissenMediaProvider;
    this.libraryTreeProvider = libraryTreeProvider;
    this.playbackSynchronizationServiceProvider = playbackSynchronizationServiceProvider;
  }

  @Override
  public MediaLibrarySessionCallback get() {
    // Each call asks every provider again, so with unscoped providers two calls yield two
    // callbacks with separate dependencies. If any provider throws, no callback is built.
    return newInstance(contextProvider.get(), preferencesProvider.get(), mediaRepositoryProvider.get(), lissenMediaProvider.get(), libraryTreeProvider.get(), playbackSynchronizationServiceProvider.get());
  }

  public static MediaLibrarySessionCallback_Factory create(
      Provider<Context> contextProvider, Provider<LissenSharedPreferences> preferencesProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenMediaProvider> lissenMediaProvider,
      Provider<MediaLibraryTree> libraryTreeProvider,
      Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider) {
    return new MediaLibrarySessionCallback_Factory(contextProvider, preferencesProvider, mediaRepositoryProvider, lissenMediaProvider, libraryTreeProvider, playbackSynchronizationServiceProvider);
  }

  // Takes dependencies that are already resolved. The argument order must match the
  // MediaLibrarySessionCallback constructor.
  public static MediaLibrarySessionCallback newInstance(Context context,
      LissenSharedPreferences preferences, MediaRepository mediaRepository,
      LissenMediaProvider lissenMediaProvider, MediaLibraryTree libraryTree,
      PlaybackSynchronizationService playbackSynchronizationService) {
    return new MediaLibrarySessionCallback(context, preferences, mediaRepository, lissenMediaProvider, libraryTree, playbackSynchronizationService);
  }
}
