/*
 * Builds ContentCachingModelView objects for Dagger from three dependencies: the caching service,
 * the shared preferences and the media provider. The factory keeps one provider for each, resolves
 * all three on every get and hands them to the view model constructor through newInstance, so no
 * view model is shared between calls.
 */
package org.alnetor.lissen.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.content.cache.ContentCachingService;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class ContentCachingModelView_Factory implements Factory<ContentCachingModelView> {
  private final Provider<ContentCachingService> contentCachingServiceProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  public ContentCachingModelView_Factory(
      Provider<ContentCachingService> contentCachingServiceProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaProvider) {
    this.contentCachingServiceProvider = contentCachingServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.mediaProvider = mediaProvider;
  }

  @Override
  public ContentCachingModelView get() {
    // The providers are resolved in constructor-argument order, and the service provider is called
    // on every get, so each view model gets whatever instance that provider returns.
    return newInstance(contentCachingServiceProvider.get(), preferencesProvider.get(), mediaProvider.get());
  }

  public static ContentCachingModelView_Factory create(
      Provider<ContentCachingService> contentCachingServiceProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaProvider) {
    return new ContentCachingModelView_Factory(contentCachingServiceProvider, preferencesProvider, mediaProvider);
  }

  /**
   * Calls the constructor directly, which lets callers that already hold the three dependencies
   * build a view model without going through the providers.
   */
  public static ContentCachingModelView newInstance(
      ContentCachingService contentCachingService, LissenSharedPreferences preferences,
      LissenMediaProvider mediaProvider) {
    return new ContentCachingModelView(contentCachingService, preferences, mediaProvider);
  }
}
