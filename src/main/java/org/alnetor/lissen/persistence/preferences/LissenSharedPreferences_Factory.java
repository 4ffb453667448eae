/*
 * Dagger factory for LissenSharedPreferences. create stores the Context provider, and each get
 * resolves a Context and builds the object through newInstance.
 */
package org.alnetor.lissen.persistence.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LissenSharedPreferences_Factory implements Factory<LissenSharedPreferences> {
  private final Provider<Context> contextProvider;

  private LissenSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LissenSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static LissenSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new LissenSharedPreferences_Factory(contextProvider);
  }

  /**
   * Every call runs the constructor, so a single shared instance cannot come from this method
   * itself.
   */
  public static LissenSharedPreferences newInstance(Context context) {
    return new LissenSharedPreferences(context);
  }
}
