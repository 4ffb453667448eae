/*
 * Builds PlaybackEnhancerService for Dagger from a media3 ExoPlayer and LissenSharedPreferences.
 * The factory holds one provider per constructor argument. Each get resolves the player first,
 * then the preferences, and passes both to newInstance, which calls the constructor.
 */
package org.alnetor.lissen.playback;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class PlaybackEnhancerService_Factory implements Factory<PlaybackEnhancerService> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  private PlaybackEnhancerService_Factory(Provider<ExoPlayer> playerProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    this.playerProvider = playerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PlaybackEnhancerService get() {
    return newInstance(playerProvider.get(), sharedPreferencesProvider.get());
  }

  public static PlaybackEnhancerService_Factory create(Provider<ExoPlayer> playerProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    return new PlaybackEnhancerService_Factory(playerProvider, sharedPreferencesProvider);
  }

  /**
   * The player comes first here, matching the constructor's parameter order rather than the order
   * used by other factories in this package.
   */
  public static PlaybackEnhancerService newInstance(ExoPlayer player,
      LissenSharedPreferences sharedPreferences) {
    return new PlaybackEnhancerService(player, sharedPreferences);
  }
}
