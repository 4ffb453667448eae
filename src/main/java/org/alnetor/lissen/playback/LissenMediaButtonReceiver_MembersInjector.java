/*
 * Sets the mediaSessionProvider field of a LissenMediaButtonReceiver. create wraps a Provider, and
 * each injectMembers call takes one MediaSessionProvider from it and writes it through
 * injectMediaSessionProvider.
 */
package org.alnetor.lissen.playback;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns LissenMediaButtonReceiver's field directly. The field must therefore stay non-private,
 * and it is not set until injectMembers runs.
 */
public final class LissenMediaButtonReceiver_MembersInjector implements MembersInjector<LissenMediaButtonReceiver> {
  private final Provider<MediaSessionProvider> mediaSessionProviderProvider;

  private LissenMediaButtonReceiver_MembersInjector(
      Provider<MediaSessionProvider> mediaSessionProviderProvider) {
    this.mediaSessionProviderProvider = mediaSessionProviderProvider;
  }

  @Override
  public void injectMembers(LissenMediaButtonReceiver instance) {
    // The provider is asked again on each call.
    injectMediaSessionProvider(instance, mediaSessionProviderProvider.get());
  }

  public static MembersInjector<LissenMediaButtonReceiver> create(
      Provider<MediaSessionProvider> mediaSessionProviderProvider) {
    return new LissenMediaButtonReceiver_MembersInjector(mediaSessionProviderProvider);
  }

  public static void injectMediaSessionProvider(LissenMediaButtonReceiver instance,
      MediaSessionProvider mediaSessionProvider) {
    // A plain field write; injecting the same receiver again replaces the value.
    instance.mediaSessionProvider = mediaSessionProvider;
  }
}
