/*
 * Dagger factory for MediaSessionProvider, which combines a Context, a MediaRepository and a
 * media3 ExoPlayer. create is the only entry point because the constructor is private. Each get
 * resolves the context, repository and player providers in that order and hands them to
 * newInstance, which runs the constructor.
 */
package org.alnetor.lissen.playback;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaSessionProvider_Factory implements Factory<MediaSessionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  private MediaSessionProvider_Factory(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    this.contextProvider = contextProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public MediaSessionProvider get() {
    // The player comes from whatever the ExoPlayer provider returns, so sharing one player with
    // other objects depends on that binding, not on this factory.
    return newInstance(contextProvider.get(), mediaRepositoryProvider.get(), exoPlayerProvider.get());
  }

  public static MediaSessionProvider_Factory create(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    return new MediaSessionProvider_Factory(contextProvider, mediaRepositoryProvider, exoPlayerProvider);
  }

  public static MediaSessionProvider newInstance(Context context,
      MediaRepository mediaRepository, ExoPlayer exoPlayer) {
    return new MediaSessionProvider(context, mediaRepository, exoPlayer);
  }
}
