/*
 * Supplies the true marker for CachingModelView's key-map entry by delegating to
 * KeyModule.provide(). The factory has no state, so create() returns one shared instance held in a
 * nested class and built on first access.
 */
package org.alnetor.lissen.viewmodel;

import dagger.internal.Factory;

public final class CachingModelView_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CachingModelView_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CachingModelView_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CachingModelView_HiltModules_KeyModule_ProvideFactory INSTANCE = new CachingModelView_HiltModules_KeyModule_ProvideFactory();
  }
}
