/*
 * Holds the class-name string that keys CachingModelView's ViewModel map binding.
 */
package org.alnetor.lissen.viewmodel;

public final class CachingModelView_HiltModules_BindsModule_Binds_LazyMapKey {
  static CachingModelView keepFieldType;

  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.CachingModelView";
}
