/*
 * Holds the class-name string that keys LoginViewModel's ViewModel map binding.
 */
package org.alnetor.lissen.viewmodel;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.LoginViewModel";
}
