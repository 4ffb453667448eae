/*
 * Builds PlayerViewModel objects from a MediaRepository and the shared preferences. get() resolves
 * both providers on every call and passes them to newInstance, which calls the constructor.
 */
package org.alnetor.lissen.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;
import org.alnetor.lissen.playback.MediaRepository;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private PlayerViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlayerViewModel get() {
    // A new view model is created on each call. Whether two of them share one MediaRepository
    // depends entirely on how that provider is scoped.
    return newInstance(mediaRepositoryProvider.get(), preferencesProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    return new PlayerViewModel_Factory(mediaRepositoryProvider, preferencesProvider);
  }

  /**
   * Usable directly when the repository and preferences are already at hand.
   */
  public static PlayerViewModel newInstance(MediaRepository mediaRepository,
      LissenSharedPreferences preferences) {
    return new PlayerViewModel(mediaRepository, preferences);
  }
}
