/*
 * Holds the class name used as the lazy map key for the KeyModule binding.
 */
package org.alnetor.lissen.viewmodel;

public final class ContentCachingModelView_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.ContentCachingModelView";

  static ContentCachingModelView keepFieldType;
}
