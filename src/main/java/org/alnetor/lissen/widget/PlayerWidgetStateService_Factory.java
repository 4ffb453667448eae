/*
 * Builds PlayerWidgetStateService objects for Dagger's object graph. create stores three
 * providers. Each get call then pulls a context, media repository and media provider from them and
 * hands them through newInstance to the service constructor.
 */
package org.alnetor.lissen.widget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.playback.MediaRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PlayerWidgetStateService_Factory implements Factory<PlayerWidgetStateService> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  // Private, so create is the only way to get a factory; the providers are kept as given and not
  // queried until get runs.
  private PlayerWidgetStateService_Factory(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenMediaProvider> mediaProvider) {
    this.contextProvider = contextProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.mediaProvider = mediaProvider;
  }

  @Override
  public PlayerWidgetStateService get() {
    // Queries all three providers on every call, so each get builds a new service.
    return newInstance(contextProvider.get(), mediaRepositoryProvider.get(), mediaProvider.get());
  }

  public static PlayerWidgetStateService_Factory create(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenMediaProvider> mediaProvider) {
    return new PlayerWidgetStateService_Factory(contextProvider, mediaRepositoryProvider, mediaProvider);
  }

  // Lets a caller that already holds the dependencies build the service without going through
  // providers.
  public static PlayerWidgetStateService newInstance(Context context,
      MediaRepository mediaRepository, LissenMediaProvider mediaProvider) {
    return new PlayerWidgetStateService(context, mediaRepository, mediaProvider);
  }
}
