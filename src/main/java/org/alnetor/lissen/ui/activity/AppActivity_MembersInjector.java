/*
 * Fills the preferences, image loader and network service fields of an AppActivity that was
 * constructed outside the dependency graph. injectMembers pulls one value from each provider and
 * passes it to a matching static setter, which writes the field directly. The static setters can
 * also be called one at a time with values obtained elsewhere.
 */
package org.alnetor.lissen.ui.activity;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.alnetor.lissen.common.NetworkService;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private AppActivity_MembersInjector(Provider<LissenSharedPreferences> preferencesProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public void injectMembers(AppActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
  }

  public static MembersInjector<AppActivity> create(
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new AppActivity_MembersInjector(preferencesProvider, imageLoaderProvider, networkServiceProvider);
  }

  public static void injectPreferences(AppActivity instance,
      LissenSharedPreferences preferences) {
    // The field is assigned directly from this package, so it must not be private in AppActivity.
    instance.preferences = preferences;
  }

  public static void injectImageLoader(AppActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNetworkService(AppActivity instance, NetworkService networkService) {
    instance.networkService = networkService;
  }
}
