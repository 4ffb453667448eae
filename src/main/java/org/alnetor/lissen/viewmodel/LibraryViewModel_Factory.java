/*
 * Builds LibraryViewModel objects from a media provider and the shared preferences. get() resolves
 * both providers on every call and passes them, in constructor order, to newInstance.
 */
package org.alnetor.lissen.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<LissenMediaProvider> mediaChannelProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private LibraryViewModel_Factory(Provider<LissenMediaProvider> mediaChannelProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    this.mediaChannelProvider = mediaChannelProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Nothing is cached here, so each get() produces a new view model. Any sharing of the media
    // provider or preferences comes from how those providers are scoped.
    return newInstance(mediaChannelProvider.get(), preferencesProvider.get());
  }

  public static LibraryViewModel_Factory create(Provider<LissenMediaProvider> mediaChannelProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    return new LibraryViewModel_Factory(mediaChannelProvider, preferencesProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static LibraryViewModel newInstance(LissenMediaProvider mediaChannel,
      LissenSharedPreferences preferences) {
    return new LibraryViewModel(mediaChannel, preferences);
  }
}
