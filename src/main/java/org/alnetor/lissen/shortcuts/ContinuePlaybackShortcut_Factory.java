/*
 * Builds ContinuePlaybackShortcut objects from a Context and the shared preferences. The factory
 * holds one provider for each dependency, and get() resolves both and hands them to newInstance,
 * which calls the constructor.
 */
package org.alnetor.lissen.shortcuts;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class ContinuePlaybackShortcut_Factory implements Factory<ContinuePlaybackShortcut> {
  private final Provider<Context> contextProvider;

  private final Provider<LissenSharedPreferences> sharedPreferencesProvider;

  private ContinuePlaybackShortcut_Factory(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ContinuePlaybackShortcut get() {
    // Both providers are queried on every call, so each get() returns a new shortcut object.
    // Whether two shortcuts share a Context or preferences object depends only on how those
    // providers are scoped.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static ContinuePlaybackShortcut_Factory create(Provider<Context> contextProvider,
      Provider<LissenSharedPreferences> sharedPreferencesProvider) {
    return new ContinuePlaybackShortcut_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static ContinuePlaybackShortcut newInstance(Context context,
      LissenSharedPreferences sharedPreferences) {
    return new ContinuePlaybackShortcut(context, sharedPreferences);
  }
}
