/*
 * Supplies WidgetPlaybackController instances to Dagger. The factory holds providers for a
 * context, a media repository and shared preferences, fixed once through create. Each get call
 * resolves all three and constructs a new controller via newInstance.
 */
package org.alnetor.lissen.widget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;
import org.alnetor.lissen.playback.MediaRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WidgetPlaybackController_Factory implements Factory<WidgetPlaybackController> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  // Kept private so instances come only from create; nothing is resolved here, only stored.
  private WidgetPlaybackController_Factory(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WidgetPlaybackController get() {
    // A new controller is built per call, since newInstance always runs the constructor; any
    // sharing of the dependencies is left to the providers.
    return newInstance(contextProvider.get(), mediaRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static WidgetPlaybackController_Factory create(Provider<Context> contextProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    return new WidgetPlaybackController_Factory(contextProvider, mediaRepositoryProvider, sharedPreferencesProvider);
  }

  // Constructs the controller directly from ready values, with no provider lookups.
  public static WidgetPlaybackController newInstance(Context context,
      MediaRepository mediaRepository, LissenSharedPreferences sharedPreferences) {
    return new WidgetPlaybackController(context, mediaRepository, sharedPreferences);
  }
}
