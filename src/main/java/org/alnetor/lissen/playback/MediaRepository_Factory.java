/*
 * Dagger factory for MediaRepository, which takes a Context, LissenSharedPreferences and a
 * LissenMediaProvider. create keeps the three providers. Each get resolves them in constructor
 * order (context, preferences, media channel) and forwards them to newInstance, which calls the
 * constructor. The field named mediaChannelProvider holds the LissenMediaProvider provider, and
 * its value arrives as the constructor's third argument, mediaChannel.
 */
package org.alnetor.lissen.playback;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class MediaRepository_Factory implements Factory<MediaRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<LissenMediaProvider> mediaChannelProvider;

  private MediaRepository_Factory(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mediaChannelProvider = mediaChannelProvider;
  }

  @Override
  public MediaRepository get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), mediaChannelProvider.get());
  }

  public static MediaRepository_Factory create(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<LissenMediaProvider> mediaChannelProvider) {
    return new MediaRepository_Factory(contextProvider, preferencesProvider, mediaChannelProvider);
  }

  /**
   * Arguments pass through in the constructor's own order; the three types all differ, so a
   * swapped pair would not compile.
   */
  public static MediaRepository newInstance(Context context,
      LissenSharedPreferences preferences, LissenMediaProvider mediaChannel) {
    return new MediaRepository(context, preferences, mediaChannel);
  }
}
