/*
 * Holds the class-name string that keys CachingModelView's key-map marker entry.
 */
package org.alnetor.lissen.viewmodel;

public final class CachingModelView_HiltModules_KeyModule_Provide_LazyMapKey {
  static CachingModelView keepFieldType;

  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.CachingModelView";
}
