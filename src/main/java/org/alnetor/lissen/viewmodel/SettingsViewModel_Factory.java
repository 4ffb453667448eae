/*
 * Builds SettingsViewModel objects from a media provider and the shared preferences. get()
 * resolves both providers on every call and forwards them, in constructor order, to newInstance.
 */
package org.alnetor.lissen.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<LissenMediaProvider> mediaChannelProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private SettingsViewModel_Factory(Provider<LissenMediaProvider> mediaChannelProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    this.mediaChannelProvider = mediaChannelProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call yields a new view model. Sharing of the media provider or preferences comes only
    // from how those providers are scoped.
    return newInstance(mediaChannelProvider.get(), preferencesProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<LissenMediaProvider> mediaChannelProvider,
      Provider<LissenSharedPreferences> preferencesProvider) {
    return new SettingsViewModel_Factory(mediaChannelProvider, preferencesProvider);
  }

  /**
   * Usable directly when both dependencies are already available.
   */
  public static SettingsViewModel newInstance(LissenMediaProvider mediaChannel,
      LissenSharedPreferences preferences) {
    return new SettingsViewModel(mediaChannel, preferences);
  }
}
