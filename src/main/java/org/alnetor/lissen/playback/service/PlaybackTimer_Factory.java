/*
 * Builds PlaybackTimer for Dagger from a Context and a media3 ExoPlayer. Each get resolves the
 * context provider, then the player provider, and passes both to newInstance, which runs the
 * constructor.
 */
package org.alnetor.lissen.playback.service;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaybackTimer_Factory implements Factory<PlaybackTimer> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  private PlaybackTimer_Factory(Provider<Context> applicationContextProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public PlaybackTimer get() {
    return newInstance(applicationContextProvider.get(), exoPlayerProvider.get());
  }

  public static PlaybackTimer_Factory create(Provider<Context> applicationContextProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    return new PlaybackTimer_Factory(applicationContextProvider, exoPlayerProvider);
  }

  /**
   * The parameter is named applicationContext, but the type only requires a Context; which Context
   * arrives depends on the provider's binding.
   */
  public static PlaybackTimer newInstance(Context applicationContext, ExoPlayer exoPlayer) {
    return new PlaybackTimer(applicationContext, exoPlayer);
  }
}
