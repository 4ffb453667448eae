/*
 * Builds LoginViewModel objects from the shared preferences and a media provider. get() resolves
 * both providers on every call and forwards them to newInstance, which calls the constructor.
 */
package org.alnetor.lissen.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<LissenMediaProvider> mediaChannelProvider;

  private LoginViewModel_Factory(Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mediaChannelProvider = mediaChannelProvider;
  }

  @Override
  public LoginViewModel get() {
    // Preferences come first here, unlike in the library and settings factories, because this
    // order matches LoginViewModel's constructor parameters. Swapping them would not compile,
    // since the two types differ.
    return newInstance(preferencesProvider.get(), mediaChannelProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    return new LoginViewModel_Factory(preferencesProvider, mediaChannelProvider);
  }

  /**
   * Usable directly when both dependencies are already available.
   */
  public static LoginViewModel newInstance(LissenSharedPreferences preferences,
      LissenMediaProvider mediaChannel) {
    return new LoginViewModel(preferences, mediaChannel);
  }
}
