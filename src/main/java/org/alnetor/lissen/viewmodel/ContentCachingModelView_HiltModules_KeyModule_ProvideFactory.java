/*
 * Serves the KeyModule's true flag as a Dagger factory. One shared instance is reached through
 * create, and get forwards to the module on every call.
 */
package org.alnetor.lissen.viewmodel;

import dagger.internal.Factory;

public final class ContentCachingModelView_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentCachingModelView_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentCachingModelView_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final ContentCachingModelView_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentCachingModelView_HiltModules_KeyModule_ProvideFactory();
  }
}
