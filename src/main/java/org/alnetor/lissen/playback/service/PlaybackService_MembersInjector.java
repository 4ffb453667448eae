/*
 * Fills nine dependency fields on an existing PlaybackService for Dagger, instead of building the
 * service through a constructor. create stores one provider per field. injectMembers then resolves
 * each provider and writes the value through a matching static inject method, which assigns the
 * field directly. These static methods can also be called one at a time to set a single field, for
 * example when supplying a replacement player.
 */
package org.alnetor.lissen.playback.service;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider;
import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;
import org.alnetor.lissen.playback.MediaSessionProvider;

/**
 * Each provider field maps to exactly one PlaybackService field of the same role, written by the
 * inject method of the same name.
 */
public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<MediaSessionProvider> mediaSessionProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private final Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  /**
   * Has the same LissenMediaProvider type as mediaProvider but a separate provider. Whether both
   * service fields end up holding the same object depends on what each provider returns.
   */
  private final Provider<LissenMediaProvider> channelProvider;

  private final Provider<RequestHeadersProvider> requestHeadersProvider;

  private final Provider<PlaybackTimer> playbackTimerProvider;

  private final Provider<Cache> mediaCacheProvider;

  /**
   * Parameter order here, in create and in injectMembers is the same. Because mediaProvider and
   * channelProvider share a type, swapping them in a call would compile silently.
   */
  private PlaybackService_MembersInjector(Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaSessionProvider> mediaSessionProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<LissenMediaProvider> channelProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<PlaybackTimer> playbackTimerProvider, Provider<Cache> mediaCacheProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.mediaSessionProvider = mediaSessionProvider;
    this.mediaProvider = mediaProvider;
    this.playbackSynchronizationServiceProvider = playbackSynchronizationServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.channelProvider = channelProvider;
    this.requestHeadersProvider = requestHeadersProvider;
    this.playbackTimerProvider = playbackTimerProvider;
    this.mediaCacheProvider = mediaCacheProvider;
  }

  /**
   * Resolves and assigns the fields one after another in declaration order. If a provider throws,
   * the fields before it are already set and the ones after it stay untouched.
   */
  @Override
  public void injectMembers(PlaybackService instance) {
    injectExoPlayer(instance, exoPlayerProvider.get());
    injectMediaSessionProvider(instance, mediaSessionProvider.get());
    injectMediaProvider(instance, mediaProvider.get());
    injectPlaybackSynchronizationService(instance, playbackSynchronizationServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectChannelProvider(instance, channelProvider.get());
    injectRequestHeadersProvider(instance, requestHeadersProvider.get());
    injectPlaybackTimer(instance, playbackTimerProvider.get());
    injectMediaCache(instance, mediaCacheProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<PlaybackService> create(
      Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaSessionProvider> mediaSessionProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider,
      Provider<LissenMediaProvider> channelProvider,
      Provider<RequestHeadersProvider> requestHeadersProvider,
      Provider<PlaybackTimer> playbackTimerProvider, Provider<Cache> mediaCacheProvider) {
    return new PlaybackService_MembersInjector(exoPlayerProvider, mediaSessionProvider, mediaProvider, playbackSynchronizationServiceProvider, sharedPreferencesProvider, channelProvider, requestHeadersProvider, playbackTimerProvider, mediaCacheProvider);
  }

  /**
   * Writes straight to the field, so PlaybackService's fields must be visible to this class in the
   * same package; making one private breaks this assignment.
   */
  public static void injectExoPlayer(PlaybackService instance, ExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  public static void injectMediaSessionProvider(PlaybackService instance,
      MediaSessionProvider mediaSessionProvider) {
    instance.mediaSessionProvider = mediaSessionProvider;
  }

  public static void injectMediaProvider(PlaybackService instance, LissenMediaProvider mediaProvider) {
    instance.mediaProvider = mediaProvider;
  }

  public static void injectPlaybackSynchronizationService(PlaybackService instance,
      PlaybackSynchronizationService playbackSynchronizationService) {
    instance.playbackSynchronizationService = playbackSynchronizationService;
  }

  public static void injectSharedPreferences(PlaybackService instance,
      LissenSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectChannelProvider(PlaybackService instance,
      LissenMediaProvider channelProvider) {
    // Fills the channelProvider field, which is distinct from the mediaProvider field written by
    // injectMediaProvider even though both take a LissenMediaProvider.
    instance.channelProvider = channelProvider;
  }

  public static void injectRequestHeadersProvider(PlaybackService instance,
      RequestHeadersProvider requestHeadersProvider) {
    instance.requestHeadersProvider = requestHeadersProvider;
  }

  public static void injectPlaybackTimer(PlaybackService instance, PlaybackTimer playbackTimer) {
    instance.playbackTimer = playbackTimer;
  }

  /**
   * Last in the injectMembers sequence, so the Cache field is set only after every other field has
   * been assigned.
   */
  public static void injectMediaCache(PlaybackService instance, Cache mediaCache) {
    instance.mediaCache = mediaCache;
  }
}
