/*
 * Holds the class-name string that keys LibraryViewModel's ViewModel map binding.
 */
package org.alnetor.lissen.viewmodel;

public final class LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LibraryViewModel keepFieldType;

  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.LibraryViewModel";
}
