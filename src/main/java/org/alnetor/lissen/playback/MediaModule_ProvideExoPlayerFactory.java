/*
 * Serves the ExoPlayer as a Factory. create keeps the context and preferences providers, and get
 * pulls one value from each and passes both to the static provideExoPlayer, which calls
 * MediaModule.provideExoPlayer.
 */
package org.alnetor.lissen.playback;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

/**
 * Exposes the ExoPlayer declared in MediaModule as a Factory<ExoPlayer>.
 */
public final class MediaModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private MediaModule_ProvideExoPlayerFactory(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ExoPlayer get() {
    // Each call asks both providers and calls MediaModule again.
    return provideExoPlayer(contextProvider.get(), preferencesProvider.get());
  }

  public static MediaModule_ProvideExoPlayerFactory create(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    return new MediaModule_ProvideExoPlayerFactory(contextProvider, preferencesProvider);
  }

  /**
   * Can be called without a factory instance, with the context and preferences already in hand.
   */
  public static ExoPlayer provideExoPlayer(Context context, LissenSharedPreferences preferences) {
    // A null player from MediaModule fails here rather than inside injection.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideExoPlayer(context, preferences));
  }
}
