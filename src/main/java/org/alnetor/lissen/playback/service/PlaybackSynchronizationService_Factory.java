/*
 * Dagger factory for PlaybackSynchronizationService, which takes an ExoPlayer, a
 * LissenMediaProvider and LissenSharedPreferences. create keeps the three providers behind a
 * private constructor. Each get resolves them in constructor order and hands them to newInstance,
 * which calls the constructor. The LissenMediaProvider provider is stored as mediaChannelProvider,
 * and its value becomes the constructor's mediaChannel argument.
 */
package org.alnetor.lissen.playback.service;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class PlaybackSynchronizationService_Factory implements Factory<PlaybackSynchronizationService> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<LissenMediaProvider> mediaChannelProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  private PlaybackSynchronizationService_Factory(Provider<ExoPlayer> exoPlayerProvider,
      Provider<LissenMediaProvider> mediaChannelProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.mediaChannelProvider = mediaChannelProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PlaybackSynchronizationService get() {
    return newInstance(exoPlayerProvider.get(), mediaChannelProvider.get(), sharedPreferencesProvider.get());
  }

  public static PlaybackSynchronizationService_Factory create(
      Provider<ExoPlayer> exoPlayerProvider, Provider<LissenMediaProvider> mediaChannelProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    return new PlaybackSynchronizationService_Factory(exoPlayerProvider, mediaChannelProvider, sharedPreferencesProvider);
  }

  /**
   * The media channel comes second and the preferences third, the reverse of
   * PlaybackNotificationService's constructor, so the argument order must follow this method's
   * signature.
   */
  public static PlaybackSynchronizationService newInstance(ExoPlayer exoPlayer,
      LissenMediaProvider mediaChannel, LissenSharedPreferences sharedPreferences) {
    return new PlaybackSynchronizationService(exoPlayer, mediaChannel, sharedPreferences);
  }
}
