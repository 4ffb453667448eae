/*
 * Builds MediaRepository objects for Dagger from a Context, the shared preferences and the media
 * provider. The factory stores one provider for each, and every get resolves all three and passes
 * them to the repository constructor through newInstance.
 */
package org.alnetor.lissen.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class MediaRepository_Factory implements Factory<MediaRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<LissenMediaProvider> mediaChannelProvider;

  public MediaRepository_Factory(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mediaChannelProvider = mediaChannelProvider;
  }

  @Override
  public MediaRepository get() {
    // A fresh repository is built on each call because none is kept between calls, and the media
    // provider's result goes into the constructor parameter named mediaChannel.
    return newInstance(contextProvider.get(), preferencesProvider.get(), mediaChannelProvider.get());
  }

  public static MediaRepository_Factory create(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    return new MediaRepository_Factory(contextProvider, preferencesProvider, mediaChannelProvider);
  }

  public static MediaRepository newInstance(Context context, LissenSharedPreferences preferences,
      LissenMediaProvider mediaChannel) {
    // Maps the three dependencies positionally onto the MediaRepository constructor, so any change
    // to that constructor's parameter order has to be mirrored here and in get.
    return new MediaRepository(context, preferences, mediaChannel);
  }
}
