/*
 * Dagger factory for PlaybackNotificationService, which needs an ExoPlayer,
 * LissenSharedPreferences and a LissenMediaProvider. create stores the three providers behind a
 * private constructor. Each get resolves them as player, preferences, then media provider, and
 * forwards them to newInstance, which runs the constructor. newInstance is public and static, so
 * code holding the three objects can build the service without providers.
 */
package org.alnetor.lissen.playback.service;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class PlaybackNotificationService_Factory implements Factory<PlaybackNotificationService> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private PlaybackNotificationService_Factory(Provider<ExoPlayer> exoPlayerProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<LissenMediaProvider> mediaProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mediaProvider = mediaProvider;
  }

  @Override
  public PlaybackNotificationService get() {
    // Order is player, preferences, media provider; PlaybackSynchronizationService_Factory passes
    // the media provider before the preferences, so the two constructors cannot be wired the same
    // way.
    return newInstance(exoPlayerProvider.get(), sharedPreferencesProvider.get(), mediaProvider.get());
  }

  public static PlaybackNotificationService_Factory create(
      Provider<ExoPlayer> exoPlayerProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<LissenMediaProvider> mediaProvider) {
    return new PlaybackNotificationService_Factory(exoPlayerProvider, sharedPreferencesProvider, mediaProvider);
  }

  public static PlaybackNotificationService newInstance(ExoPlayer exoPlayer,
      LissenSharedPreferences sharedPreferences, LissenMediaProvider mediaProvider) {
    return new PlaybackNotificationService(exoPlayer, sharedPreferences, mediaProvider);
  }
}
