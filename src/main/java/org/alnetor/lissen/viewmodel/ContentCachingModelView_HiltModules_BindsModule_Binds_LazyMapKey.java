/*
 * Holds the class name used as the lazy map key for the BindsModule binding.
 */
package org.alnetor.lissen.viewmodel;

public final class ContentCachingModelView_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.ContentCachingModelView";

  static ContentCachingModelView keepFieldType;
}
