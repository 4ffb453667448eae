/*
 * Supplies PlaybackNavigationService objects to Dagger by combining an ExoPlayer, shared
 * preferences, a media provider and the synchronization service. The create method only captures
 * the four providers. The get method resolves them on every call and hands the values to
 * newInstance, which invokes the constructor.
 */
package org.alnetor.lissen.playback.service;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackNavigationService_Factory implements Factory<PlaybackNavigationService> {
  // Held as a provider rather than an ExoPlayer, so the player is not fetched until get is called.
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private final Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider;

  // Reached only through create. The stored providers are not checked for null here.
  private PlaybackNavigationService_Factory(Provider<ExoPlayer> exoPlayerProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mediaProvider = mediaProvider;
    this.playbackSynchronizationServiceProvider = playbackSynchronizationServiceProvider;
  }

  @Override
  public PlaybackNavigationService get() {
    // Providers are resolved in field order. A provider that throws stops construction before the
    // service exists.
    return newInstance(exoPlayerProvider.get(), sharedPreferencesProvider.get(), mediaProvider.get(), playbackSynchronizationServiceProvider.get());
  }

  public static PlaybackNavigationService_Factory create(
      Provider<ExoPlayer> exoPlayerProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider) {
    return new PlaybackNavigationService_Factory(exoPlayerProvider, sharedPreferencesProvider, mediaProvider, playbackSynchronizationServiceProvider);
  }

  // Usable directly when the four dependencies are already at hand, bypassing the providers.
  public static PlaybackNavigationService newInstance(ExoPlayer exoPlayer,
      LissenSharedPreferences sharedPreferences, LissenMediaProvider mediaProvider,
      PlaybackSynchronizationService playbackSynchronizationService) {
    return new PlaybackNavigationService(exoPlayer, sharedPreferences, mediaProvider, playbackSynchronizationService);
  }
}
